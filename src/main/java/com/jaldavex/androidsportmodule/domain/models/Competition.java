/*
 * Competition stored as a Realm object, keyed by id, linked to a Sport, a Country and two Top
 * records, and carrying an open market count. The query constants name its columns, including
 * paths through the sportTop link. Setting the sport id also rewrites the linked country's sport
 * id and rebuilds that country's primary key, so the country link has to be in place before
 * setSportId is called. Equality and hashing cover every field, seasonId included, even though
 * Realm does not persist seasonId.
 */
package com.jaldavex.androidsportmodule.domain.models;

import com.jaldavex.androidusermodule.android.common.ChildrenListProvider;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.List;
import java.util.Objects;

/**
 * Competition info.
 */

public class Competition implements RealmModel, ChildrenListProvider<Competition> {

    /**
     * Column names for Realm queries; the dotted ones follow the sportTop link into the Top object
     * rather than naming a column of this class.
     */
    public static final String SPORT_ID_FIELD = "sportId";
    public static final String TOP_SPORT_FIELD = "sportTop.isTop";
    public static final String TOP_SPORT_ORDER_FIELD = "sportTop.order";

    // don't change field name, realm get column name from these strings
    @PrimaryKey
    int id;
    @Required
    String name;
    int position;
    Sport sport;
    Top allSportsTop;
    Top sportTop;
    int openMarketCount;
    private int sportId;
    Country country;
    @Ignore
    private Integer seasonId;

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public Country getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public int getOpenMarketCount() {
        return openMarketCount;
    }

    public void setOpenMarketCount(int openMarketCount) {
        this.openMarketCount = openMarketCount;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
        // the country's primary key is built from its sport id
        if (country != null) {
            country.sportId = sportId;
            country.computePrimaryKey();
        }
    }

    public int getSportId() {
        return sportId;
    }

    @Override
    public List<Competition> getChildrenList() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Competition that = (Competition) o;
        return id == that.id &&
                position == that.position &&
                openMarketCount == that.openMarketCount &&
                sportId == that.sportId &&
                Objects.equals(name, that.name) &&
                Objects.equals(sport, that.sport) &&
                Objects.equals(allSportsTop, that.allSportsTop) &&
                Objects.equals(sportTop, that.sportTop) &&
                Objects.equals(country, that.country) &&
                Objects.equals(seasonId, that.seasonId);
    }

    @Override
    public int hashCode() {
        return Objects
                .hash(id, name, position, sport, allSportsTop, sportTop, openMarketCount, sportId,
                        country, seasonId);
    }

    @Override
    public String toString() {
        return "Competition{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", sport=" + sport +
                ", allSportsTop=" + allSportsTop +
                ", sportTop=" + sportTop +
                ", openMarketCount=" + openMarketCount +
                ", sportId=" + sportId +
                ", country=" + country +
                '}';
    }
}
