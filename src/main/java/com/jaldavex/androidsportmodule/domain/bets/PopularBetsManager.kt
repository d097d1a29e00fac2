/*
 * Shares one stream of popular events, polled every five seconds, and rebuilds the poller whenever
 * the CDN relay emits after its first value. The current poller sits in a field and is pushed
 * through a BehaviorSubject; switchMap moves subscribers onto the newest poller and forces a fetch
 * when they subscribe. Values and errors are wrapped in Result.
 */
package com.jaldavex.androidsportmodule.domain.bets

import error.logging.ExceptionLogger
import app.base.common.polling.Pollable
import app.base.common.polling.PollableFactory
import app.base.common.utils.DisposableUtils
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularBetsManager @Inject constructor(
    private val betsApiClient: BetsApiClient,
    private val exceptionLogger: ExceptionLogger,
    meldaLioManager: MeldaLioManager,
) {
    companion object {
        private const val POPULAR_BETS_POLLING_TIME_IN_SECONDS = 5L
    }

    /**
     * Must stay above currentPollable and popularBetsSubject, which read it while the object is
     * constructed.
     */
    private var pollable = popularBetsPollable()

    private val currentPollable = BehaviorSubject.createDefault(pollable)

    val popularBetsSubject: Observable<Result<List<SportEvent>>> = run {
        // Replaces the poller when the CDN relay emits.
        DisposableUtils.track(
            meldaLioManager.cdn.enableRelay
                .skip(1)
                .subscribe {
                    pollable.dispose()
                    pollable = popularBetsPollable()
                    currentPollable.onNext(pollable)
                },
        )

        currentPollable
            .switchMap { current -> current.observable.doOnSubscribe { current.fetch(true) } }
            .map<Result<List<SportEvent>>> { Result.success(it) }
            .onErrorReturn { throwable: Throwable -> Result.failure(throwable) }
    }

    private fun popularBetsPollable(): Pollable<List<SportEvent>> {
        // This Single has its service fixed when built, so a CDN change only takes effect through
        // a new poller.
        val observable = betsApiClient.getPopularBets()
        return PollableFactory.create(observable, POPULAR_BETS_POLLING_TIME_IN_SECONDS, exceptionLogger)
    }

    fun disposePolling() {
        pollable.dispose()
    }

    fun forceFetchPopularBets() {
        pollable.fetch(true)
    }
}
