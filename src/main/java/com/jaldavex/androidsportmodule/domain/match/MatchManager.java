/*
 * Keeps one match's detail in a single-slot replay stream and refreshes it from MatchApiClient,
 * either on demand or on a fixed polling interval. getMatchDetailEvent switches the current event
 * id, completes the previous stream and starts a fresh fetch. The polling and forceRefresh paths
 * reuse that id and stream through updateEvent, which sorts markets and their selections before
 * emitting. Errors are mapped by kind: a missing element ends the stream with
 * LiveMatchClosedException, a cache error replays the last value, and anything else is only
 * logged.
 */
package com.jaldavex.androidsportmodule.domain.match;

import com.jaldavex.androidsportmodule.domain.models.SportEvent;
import com.jaldavex.androidusermodule.core.network.cache.ApiCacheException;
import com.jaldavex.match.domain.LiveMatchClosedException;

import app.common.config.environment.AppConfiguration;
import error.logging.ExceptionLogger;
import common.base.core.rx.RxSubject;
import common.base.core.rx.SubjectFactory;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

/**
 * One shared instance, so a single stream, event id and polling timer exist for the whole graph.
 */
@Singleton
public class MatchManager {

    private static final int MATCH_PRELIVE_POLLING_TIME_IN_SECONDS = 10;
    private static final int MATCH_LIVE_POLLING_TIME_IN_SECONDS = 5;
    private final MatchApiClient mMatchApiClient;
    private final ExceptionLogger mExceptionLogger;
    /**
     * Null or disposed means no polling is running. initMatchPagePolling checks both conditions
     * before it starts a new timer.
     */
    private Disposable mMatchPagePolling;
    /**
     * Replays only the latest event to new subscribers. It is set in the constructor and replaced
     * on each getMatchDetailEvent, so it is never null afterwards.
     */
    private RxSubject<SportEvent> mEventDetailSubject;
    /**
     * Read by every fetch, including polling ticks, so after an event switch the polling follows
     * the new id.
     */
    private int mEventId;
    private AppConfiguration mConfiguration;

    @Inject
    public MatchManager(AppConfiguration configuration,
            final MatchApiClient matchApiClient,
            final ExceptionLogger exceptionLogger) {
        mMatchApiClient = matchApiClient;
        mConfiguration = configuration;
        mExceptionLogger = exceptionLogger;

        initStreams();
    }

    private void disposeMatchPolling() {
        if (mMatchPagePolling != null && !mMatchPagePolling.isDisposed()) {
            mMatchPagePolling.dispose();
            mMatchPagePolling = null;
        }
    }

    /**
     * Runs only for errors from the current stream. The first branch terminates that stream, so
     * later emissions from polling cannot reach its subscribers.
     */
    private void handleError(final Throwable throwable) {
        if (throwable instanceof NoSuchElementException) {
            mEventDetailSubject.onError(new LiveMatchClosedException(throwable));
        } else if (throwable instanceof ApiCacheException) {
            // Re-emits the cached latest value so subscribers still get an update when the API
            // reports a cache failure.
            mEventDetailSubject.onNext(mEventDetailSubject.getValue());
        } else {
            mExceptionLogger.log(throwable);
        }
    }

    private void initStreams() {
        mEventDetailSubject = SubjectFactory.create(ReplaySubject.createWithSize(1));
    }

    /**
     * When cleanUpCache is false, a fetch happens only if the stream already holds a value.
     * Otherwise polling is stopped, so a stream that never received data is not polled.
     */
    private void updateEvent(boolean cleanUpCache) {
        if (cleanUpCache || mEventDetailSubject.hasValue()) {
            // Captures the stream at request time. A response that arrives after an event switch
            // goes to the old, completed stream, and its errors are dropped by the identity check
            // below.
            final RxSubject<SportEvent> subject = mEventDetailSubject;
            mMatchApiClient.getMatchDetailEvent(mEventId)
                    .map(SportEventMapper::sortMarket)
                    .map(SportEventMapper::sortMarketSelections)
                    .subscribe(event -> subject.onNext(event), throwable -> {
                        if (subject == mEventDetailSubject) {
                            handleError(throwable);
                        }
                    });
        } else {
            disposeMatchPolling();
        }
    }

    public void forceRefresh() {
        updateEvent(true);
    }

    public AppConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * Completing the previous stream ends any subscribers to the old event before the new stream
     * is created. The caller must subscribe to the returned observable. hide stops callers from
     * pushing values into the stream.
     */
    public Observable<SportEvent> getMatchDetailEvent(int eventId) {
        mEventId = eventId;

        if (mEventDetailSubject != null) {
            mEventDetailSubject.onComplete();
        }

        mEventDetailSubject = SubjectFactory.create(ReplaySubject.createWithSize(1));
        updateEvent(true);

        return mEventDetailSubject.hide();
    }

    /**
     * Does nothing while a timer is active. The period is chosen once at start: 5 seconds if the
     * latest event is live, otherwise 10. It is not recomputed when the event later goes live,
     * until restartPolling runs. For example, a live event with forceShortPolling set ticks at 0,
     * 5 and 10 seconds, and so on.
     */
    public void initMatchPagePolling(boolean forceShortPolling) {
        if (mMatchPagePolling == null || mMatchPagePolling.isDisposed()) {
            int pollingTime = MATCH_PRELIVE_POLLING_TIME_IN_SECONDS;
            if (mEventDetailSubject.getValue() != null && mEventDetailSubject.getValue().isLive()) {
                pollingTime = MATCH_LIVE_POLLING_TIME_IN_SECONDS;
            }

            mMatchPagePolling = Observable.interval((forceShortPolling) ? 0 : pollingTime,
                    pollingTime,
                    TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        // Passes false so a tick never triggers a fetch for a stream without data;
                        // it stops the polling instead.
                        updateEvent(false);
                    });
        }
    }

    /**
     * Disposes first so the guard in initMatchPagePolling lets a new timer start. The period is
     * re-read from the current event, and the first tick waits one full period.
     */
    public void restartPolling() {
        disposeMatchPolling();
        initMatchPagePolling(false);
    }

}
