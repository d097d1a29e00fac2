/*
 * Reads and replaces the locally stored sports catalog in the default Realm. Each operation is
 * wrapped in a Single that opens its own Realm instance only when subscribed. Results are copied
 * out with copyFromRealm before the Realm closes, so callers receive detached objects that stay
 * usable afterwards. saveSports swaps the whole catalog in one transaction, and the read methods
 * query competitions, countries, sports and their top flags from that stored data.
 */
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

import app.common.util.locale.LocaleHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Single;

public class SportsDao {

    @Inject
    public SportsDao() {}

    /**
     * Runs a query and two copies against the passed Realm, so it must be called while that Realm
     * is still open. The attached competitions are filtered by country key only, not by sport id.
     */
    private Country getCountryWithCompetitions(Country country, Realm realm) {
        RealmResults<Competition> competitions = realm.where(Competition.class)
                .equalTo("country.primaryKey", country.getPrimaryKey())
                .findAll();
        Country copiedCountry = realm.copyFromRealm(country);
        copiedCountry.setCompetitions(realm.copyFromRealm(competitions));
        return copiedCountry;
    }

    /**
     * Countries come from the sport's competitions, skipping competitions without a country, and
     * are deduplicated by Country equality. Each country is then detached along with its
     * competitions and sorted by name with a Collator for the app locale, so the order follows
     * that locale's rules rather than raw character codes.
     */
    public Single<List<Country>> getAllCountriesForSport(int sportId) {
        return Single.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Competition> competitions = realm.where(Competition.class)
                    .equalTo("sportId", sportId)
                    .findAll();
            Collator collator = Collator.getInstance(LocaleHelper.getLocale());
            List<Country> countries = Observable.fromIterable(competitions)
                    .filter(competition -> competition.getCountry() != null)
                    .map(Competition::getCountry)
                    .distinct()
                    .map(country -> getCountryWithCompetitions(country, realm))
                    .toSortedList((country1, country2) -> collator.compare(country1.getName(), country2.getName()))
                    .blockingGet();
            ArrayList<Country> results = new ArrayList<>(countries);
            realm.close();
            emitter.onSuccess(results);
        });
    }

    public Single<Sport> getSportById(int sportId) {
        return Single.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            Sport results;
            // The finally block closes the Realm even when the query or the copy throws, and the
            // sport is emitted only after closing, as a detached copy.
            try {
                Sport sport = realm.where(Sport.class)
                        .equalTo("id", sportId)
                        .findFirst();
                results = realm.copyFromRealm(sport);
            } finally {
                realm.close();
            }
            emitter.onSuccess(results);
        });
    }

    /**
     * Selects competitions flagged as top across all sports, in ascending allSportsTop.order. No
     * count limit is applied here; SportsManager trims the list afterwards.
     */
    public Single<List<Competition>> getTopCompetitions() {
        return Single.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Competition> competitionsTops = realm.where(Competition.class)
                    .equalTo("allSportsTop.isTop", true)
                    .sort("allSportsTop.order", Sort.ASCENDING)
                    .findAll();
            ArrayList<Competition> competitions = new ArrayList<>(realm.copyFromRealm(competitionsTops));
            realm.close();
            emitter.onSuccess(competitions);
        });
    }

    /**
     * Same as getTopCompetitions, but restricted to one sport and using the per-sport sportTop
     * flag and order instead of allSportsTop.
     */
    public Single<List<Competition>> getTopCompetitionsForSport(int sportId) {
        return Single.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Competition> competitionsTops = realm.where(Competition.class)
                    .equalTo("sportId", sportId)
                    .equalTo("sportTop.isTop", true)
                    .sort("sportTop.order", Sort.ASCENDING)
                    .findAll();
            ArrayList<Competition> competitions = new ArrayList<>(realm.copyFromRealm(competitionsTops));
            realm.close();
            emitter.onSuccess(competitions);
        });
    }

    /**
     * Returns all sports whose top flag is set, in ascending top.order, with no count limit.
     */
    public Single<List<Sport>> getTopSports() {
        return Single.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Sport> sportsTops = realm.where(Sport.class)
                    .equalTo("top.isTop", true)
                    .sort("top.order", Sort.ASCENDING)
                    .findAll();
            ArrayList<Sport> sports = new ArrayList<>(realm.copyFromRealm(sportsTops));
            realm.close();
            emitter.onSuccess(sports);
        });
    }

    /**
     * Deletes every stored group position, group, sport, competition, country and top record, then
     * inserts the new list, all inside one transaction so the old and new catalogs are never
     * combined. The same Sports object is emitted back so callers can chain on it.
     */
    public Single<Sports> saveSports(Sports sports) {
        return Single.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(CompetitionPositionInGroup.class);
            realm.delete(CompetitionGroup.class);
            realm.delete(Sport.class);
            realm.delete(Competition.class);
            realm.delete(Country.class);
            realm.delete(Top.class);
            realm.copyToRealmOrUpdate(sports.getSports());
            realm.commitTransaction();
            realm.close();
            emitter.onSuccess(sports);
        });
    }

}
