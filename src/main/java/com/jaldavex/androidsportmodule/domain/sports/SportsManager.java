/*
 * Singleton that keeps the sports catalog up to date and exposes it to observers. Construction
 * arms a one-shot 15-minute timer. When it fires, fetchSports loads sports from the API only if
 * either subject has observers, stores them through SportsDao, pushes them to the sports subject,
 * refreshes the current sport's detail and re-arms the timer. Both subjects replay their latest
 * value, so a new subscriber gets the last catalog or sport straight away. Top queries read the
 * DAO and cap the results at three sports or five competitions.
 */
package com.jaldavex.androidsportmodule.domain.sports;

import com.jaldavex.androidsportmodule.domain.models.Competition;
import com.jaldavex.androidsportmodule.domain.models.Country;
import com.jaldavex.androidsportmodule.domain.models.Sport;
import com.jaldavex.androidsportmodule.domain.models.Sports;
import com.jaldavex.androidusermodule.core.network.cache.ApiCacheException;

import io.realm.RealmList;

import error.logging.ExceptionLogger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

@Singleton
public class SportsManager {

    private static final int SPORTS_POLLING_TIME_IN_MINUTES = 15;
    private static final long TOP_SPORT_LIMIT = 3;
    private static final long TOP_COMPETITION_LIMIT = 5;
    private final SportsApiClient mSportsApiClient;
    private final SportsDao mSportsDao;
    private final ExceptionLogger mExceptionLogger;
    private int mSportId;
    /**
     * Size-one replay keeps only the most recent catalog, and its hasValue and getValue serve as
     * the cache fallback when the API reports a cache error.
     */
    private ReplaySubject<Sports> mSportsSubject = ReplaySubject.createWithSize(1);
    /**
     * Replaced by a fresh subject whenever getSportDetails switches sport, so subscribers to an
     * earlier subject stop receiving updates after the switch.
     */
    private ReplaySubject<Sport> mSportDetailSubject = ReplaySubject.createWithSize(1);
    /**
     * Holds the pending timer; initSportsPolling checks it so that only one timer is armed at a
     * time.
     */
    private Disposable mSportsPolling;

    @Inject
    public SportsManager(SportsApiClient sportsApiClient, SportsDao sportsDao, ExceptionLogger exceptionLogger) {
        mSportsApiClient = sportsApiClient;
        mSportsDao = sportsDao;
        mExceptionLogger = exceptionLogger;
        initSportsPolling();
    }

    /**
     * Stamps each competition with its parent sport's id and rebuilds the list as a RealmList,
     * which lets the DAO later filter competitions by sportId.
     */
    private void addSportIdToCompetitions(List<Sport> sports) {
        for (Sport sport : sports) {
            List<Competition> competitions = sport.getCompetitions();
            RealmList<Competition> competitionsWithId = new RealmList<>();
            for (Competition competition : competitions) {
                competition.setSportId(sport.getId());
                competitionsWithId.add(competition);
            }
            sport.setCompetitions(competitionsWithId);
        }
    }

    private void fetchSports() {
        // With no observers, no request is made and the timer is simply restarted, so polling
        // keeps ticking until someone subscribes.
        if (mSportsSubject.hasObservers() || mSportDetailSubject.hasObservers()) {
            getMappedSports()
                    .subscribe((sports, throwable) -> {
                        if (throwable != null) {
                            if (throwable instanceof ApiCacheException) {
                                mSportsSubject.onNext(mSportsSubject.getValue());
                                updateSport();
                            } else {
                                mExceptionLogger.logException(throwable);
                            }
                        } else {
                            if (sports == null) {
                                sports = mSportsSubject.getValue();
                            }
                            mSportsSubject.onNext(sports);
                            updateSport();
                        }
                        // Re-arms the timer after both success and failure, so one failed fetch
                        // does not end polling.
                        initSportsPolling();
                    });
        } else {
            stopSportPolling();
            initSportsPolling();
        }
    }

    /**
     * Takes the first API emission. On an ApiCacheException with a cached catalog it substitutes
     * that catalog, and otherwise it rethrows the error wrapped in an Exception. In both cases the
     * sports get their sport ids stamped and are saved to Realm before being emitted, so a
     * fallback catalog is written back to storage too.
     */
    private Single<Sports> getMappedSports() {
        return mSportsApiClient.getSports().firstOrError()
                .onErrorReturn(throwable -> {
                    if (throwable instanceof ApiCacheException && mSportsSubject.hasValue()) {
                        return mSportsSubject.getValue();
                    } else {
                        throw new Exception(throwable);
                    }
                })
                .map(sports -> {
                    addSportIdToCompetitions(sports.getSports());
                    return sports;
                })
                .flatMap(mSportsDao::saveSports);
    }

    private Single<List<Sport>> getTopSportsWithoutLimit() {
        return mSportsDao.getTopSports();
    }

    /**
     * The timer fires only once; polling repeats only because fetchSports calls this method again
     * after each attempt.
     */
    private void initSportsPolling() {
        if (mSportsPolling == null || mSportsPolling.isDisposed()) {
            mSportsPolling = Observable.timer(SPORTS_POLLING_TIME_IN_MINUTES, TimeUnit.MINUTES)
                    .subscribe(aLong -> fetchSports());
        }
    }

    /**
     * take caps the list in stored order: for example, eight top competitions give the first five,
     * and a list of five or fewer passes through unchanged.
     */
    private SingleSource<List<Competition>> limitTopCompetitions(List<Competition> topCompetitions) {
        return Observable.fromIterable(topCompetitions)
                .take(TOP_COMPETITION_LIMIT)
                .toList();
    }

    private SingleSource<List<Sport>> limitTopSports(List<Sport> sports) {
        return Observable.fromIterable(sports)
                .take(TOP_SPORT_LIMIT)
                .toList();
    }

    /**
     * Clears the field after disposing so the next initSportsPolling call always arms a new timer.
     */
    private void stopSportPolling() {
        if (mSportsPolling != null && !mSportsPolling.isDisposed()) {
            mSportsPolling.dispose();
            mSportsPolling = null;
        }
    }

    /**
     * Does nothing until getSportDetails sets a positive id. The loaded sport is pushed to the
     * current detail subject from an IO thread, and a load failure is logged instead.
     */
    private void updateSport() {
        if (mSportId > 0) {
            mSportsDao.getSportById(mSportId)
                    .subscribeOn(Schedulers.io())
                    .subscribe((sport, throwable) -> {
                        if (sport != null) {
                            mSportDetailSubject.onNext(sport);
                        } else {
                            mExceptionLogger.logException(throwable);
                        }
                    });
        }
    }

    /**
     * Polling resumes from the fetchSports callback, or right away if fetchSports skips the
     * request.
     */
    public void forceFetchSports() {
        stopSportPolling();
        fetchSports();
    }

    /**
     * Fetches and saves the catalog immediately, pushes it to observers, then returns all top
     * sports from storage without the three-sport cap. flatMap ignores the value it receives,
     * including one from the error fallback, and always rereads storage.
     */
    public Single<List<Sport>> forceGetTopSports() {
        return getMappedSports()
                .doOnSuccess(sports -> {
                    mSportsSubject.onNext(sports);
                })
                .onErrorReturn(throwable -> {
                    if (throwable instanceof ApiCacheException) {
                        // return cache
                        return mSportsSubject.getValue();
                    } else {
                        throw new Exception(throwable);
                    }
                })
                .flatMap(sports1 -> getTopSportsWithoutLimit());
    }

    public Single<List<Country>> getCountriesForSport(int sportId) {
        return mSportsDao.getAllCountriesForSport(sportId);
    }

    /**
     * Repeated calls with the same id return the same subject. A new id swaps in a fresh subject
     * and starts a load, while an id of zero or below gets a subject that is never loaded.
     */
    public ReplaySubject<Sport> getSportDetails(int sportId) {
        if (sportId != mSportId) {
            mSportId = sportId;
            mSportDetailSubject = ReplaySubject.createWithSize(1);
            updateSport();
        }

        return mSportDetailSubject;
    }

    /**
     * Returns the replaying subject itself, so a new subscriber immediately receives the latest
     * catalog if one has been emitted.
     */
    public Observable<Sports> getSports() {
        return mSportsSubject;
    }

    public Single<List<Competition>> getTopCompetitionForSport(int sportId) {
        // Reads this sport's top competitions in their stored order and keeps at most the first
        // five.
        return mSportsDao.getTopCompetitionsForSport(sportId)
                .flatMap(this::limitTopCompetitions);
    }

    public Single<List<Competition>> getTopCompetitions() {
        return mSportsDao.getTopCompetitions()
                .flatMap(this::limitTopCompetitions);
    }

    /**
     * Reads all top sports in top.order and keeps at most the first three.
     */
    public Single<List<Sport>> getTopSports() {
        return mSportsDao.getTopSports()
                .flatMap(this::limitTopSports);
    }

}
