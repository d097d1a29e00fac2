/*
 * Country as a Realm object whose primary key joins its code with a sport id, so the same country
 * is stored once per sport. Its competitions list is not persisted and must be filled through
 * setCompetitions; getEvents sums the open market counts of those competitions and gives 0 when
 * none were set. equals and hashCode rely on the same code and sport id pair as the key.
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
 * Country info.
 */

public class Country implements RealmModel, ChildrenListProvider<Competition> {

    @Required
    String name;
    @Required
    String code;
    Top top;
    @Ignore
    List<Competition> competitions;
    int openMarketCountForSport;
    @PrimaryKey
    String primaryKey;
    int sportId;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCompetitions(List<Competition> competitions) {
        this.competitions = competitions;
    }

    @Override
    public List<Competition> getChildrenList() {
        return competitions;
    }

    public Top getTop() {
        return top;
    }

    public List<Competition> getCountryCompetitions() {
        return competitions;
    }

    public int getOpenMarketCountForSports() {
        return openMarketCountForSport;
    }

    public int getEvents() {
        int total = 0;
        if (competitions != null) {
            for (Competition competition : competitions) {
                total += competition.getOpenMarketCount();
            }
        }
        return total;
    }

    public void computePrimaryKey() {
        // Example: code "ES" with sportId 7 gives "ES7"; Competition.setSportId calls this after
        // changing sportId.
        primaryKey = getCode() + sportId;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Country) {
            return Objects
                    .equals(getCode(), ((Country) o).getCode()) &&
                    Objects
                            .equals(sportId, ((Country) o).sportId);
        }
        // For a non-Country argument this falls back to Object identity, so any such argument,
        // null included, yields false.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCode(), sportId);
    }

}
