package com.jaldavex.androidsportmodule.domain.sports;

import com.jaldavex.androidsportmodule.domain.models.Competition;
import com.jaldavex.androidsportmodule.domain.models.CompetitionGroup;
import com.jaldavex.androidsportmodule.domain.models.CompetitionPositionInGroup;
import com.jaldavex.androidsportmodule.domain.models.Country;
import com.jaldavex.androidsportmodule.domain.models.Sport;
import com.jaldavex.androidsportmodule.domain.models.Sports;
import com.jaldavex.androidsportmodule.domain.models.Top;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import shared.core.common.locale.LocaleProvider;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import n.b.Observable;
import n.b.Single;

public class SportsDao {

    @Inject
    public SportsDao() {}

    /**
     * Loads the country's competitions by matching the country primary key.
     */
    private Country getCountryWithCompetitions(Country country, Realm realm) {
        RealmResults<Competition> competitions = realm.c(Competition.class)
                .a("country.primaryKey", country.getPrimaryKey())
                .a();
        Country copiedCountry = realm.a(country);
        copiedCountry.setCompetitions(realm.c(competitions));
        return copiedCountry;
    }

    /**
     * Competitions without a country are dropped. Countries are ordered with a Collator for the
     * current locale, so accented names sort by locale rules rather than by raw character codes.
     */
    public Single<List<Country>> getAllCountriesForSport(int sportId) {
        return Single.a(emitter -> {
            // Each call opens its own Realm and closes it before emitting. Results are built into
            // plain lists first, then emitted.
            Realm realm = Realm.m();
            RealmResults<Competition> competitions = realm.c(Competition.class)
                    .a("sportId", sportId)
                    .a();
            Collator collator = Collator.getInstance(LocaleProvider.getLocale());
            List<Country> countries = Observable.a(competitions)
                    .b(competition -> competition.getCountry() != null)
                    .f(Competition::getCountry)
                    .c()
                    .f(country -> getCountryWithCompetitions(country, realm))
                    .a((country1, country2) -> collator.compare(country1.getName(), country2.getName()))
                    .c();
            ArrayList<Country> results = new ArrayList<>(countries);
            realm.close();
            emitter.onSuccess(results);
        });
    }

    public Single<Sport> getSportById(int sportId) {
        return Single.a(emitter -> {
            Realm realm = Realm.m();
            Sport sport = realm.c(Sport.class)
                    .a("id", sportId)
                    .b();
            Sport results = realm.a(sport);
            realm.close();
            emitter.onSuccess(results);
        });
    }

    /**
     * Competitions flagged as all-sports tops, in ascending allSportsTop.order.
     */
    public Single<List<Competition>> getTopCompetitions() {
        return Single.a(emitter -> {
            Realm realm = Realm.m();
            RealmResults<Competition> competitionsTops = realm.c(Competition.class)
                    .a("allSportsTop.isTop", true)
                    .a("allSportsTop.order", Sort.ASCENDING)
                    .a();
            ArrayList<Competition> competitions = new ArrayList<>(realm.c(competitionsTops));
            realm.close();
            emitter.onSuccess(competitions);
        });
    }

    /**
     * Uses the per-sport sportTop flag and order, not the all-sports one. It relies on sportId
     * being set on each competition before saving.
     */
    public Single<List<Competition>> getTopCompetitionsForSport(int sportId) {
        return Single.a(emitter -> {
            Realm realm = Realm.m();
            RealmResults<Competition> competitionsTops = realm.c(Competition.class)
                    .a("sportId", sportId)
                    .a("sportTop.isTop", true)
                    .a("sportTop.order", Sort.ASCENDING)
                    .a();
            ArrayList<Competition> competitions = new ArrayList<>(realm.c(competitionsTops));
            realm.close();
            emitter.onSuccess(competitions);
        });
    }

    public Single<List<Sport>> getTopSports() {
        return Single.a(emitter -> {
            Realm realm = Realm.m();
            RealmResults<Sport> sportsTops = realm.c(Sport.class)
                    .a("top.isTop", true)
                    .a("top.order", Sort.ASCENDING)
                    .a();
            ArrayList<Sport> sports = new ArrayList<>(realm.c(sportsTops));
            realm.close();
            emitter.onSuccess(sports);
        });
    }

    /**
     * Every related model class is listed before the new sports list is written. A model class
     * added to the sports graph needs its own line here too.
     */
    public Single<Sports> saveSports(Sports sports) {
        return Single.a(emitter -> {
            Realm realm = Realm.m();
            realm.a();
            realm.a(CompetitionPositionInGroup.class);
            realm.a(CompetitionGroup.class);
            realm.a(Sport.class);
            realm.a(Competition.class);
            realm.a(Country.class);
            realm.a(Top.class);
            realm.a(sports.getSports());
            realm.d();
            realm.close();
            emitter.onSuccess(sports);
        });
    }

}
