/*
 * Emits how long the current login session has lasted, in whole seconds, on a fixed timer. For
 * every session emission it either fetches the session start time once and combines it with an
 * interval ticker, or emits Hidden for a session that is not logged in. Elapsed time is recomputed
 * from the clock on each tick, not accumulated.
 */
package com.jaldavex.feature.footer.domain.usecase

import account.LoggedInSession
import app.format.Clock
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import timing2.RangeClient
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * Use case for observing session duration starting from session start time.
 */
class FooterSessionDurationUseCase(
    private val userManager: SessionManager,
    private val loginRepository: RangeClient,
    private val nowProvider: Clock,
    private val dispatcherDefault: CoroutineDispatcher,
) {
    /**
     * Both values are in seconds, because they are passed to Observable.interval with
     * TimeUnit.SECONDS. The default delay of 0 makes the first tick immediate.
     */
    data class IntervalConfiguration(
        val initialDelay: Long = 0L,
        val periodInSeconds: Long,
    )

    fun observeSessionDuration(
        intervalConfiguration: IntervalConfiguration,
    ): Observable<FooterTime> {
        /**
         * switchMap disposes the previous session's fetch and timer when a new session arrives, so
         * only the latest session drives output.
         */
        return userManager.getSessionStream().switchMap { session ->
            when (session) {
                is LoggedInSession -> {
                    // The start time is fetched once per logged-in session emission. combineLatest
                    // below emits nothing until it arrives.
                    val sessionStartTime = rxSingle(dispatcherDefault) {
                        // The cast fails with ClassCastException if the fetch returns anything
                        // other than a Long. The value is then compared with
                        // nowProvider.now().time as milliseconds.
                        loginRepository.fetchByTime(session.user.userId) as Long
                    }.toObservable()

                    // Start emitting after the configured initial delay, then at every period
                    val timerObservable = Observable.interval(
                        intervalConfiguration.initialDelay,
                        intervalConfiguration.periodInSeconds,
                        TimeUnit.SECONDS,
                    )

                    // Combine session start time with interval to get current seconds elapsed
                    Observable.combineLatest(
                        sessionStartTime,
                        timerObservable,
                    ) { startTimeMillis, _ -> startTimeMillis }
                        .map { startTimeMillis ->
                            val currentTimeMillis = nowProvider.now().time
                            // Clamping keeps the duration non-negative. For example, start 10_000
                            // and now 9_000 gives 0, not -1_000.
                            val elapsedMillis = maxOf(0L, currentTimeMillis - startTimeMillis)
                            // Convert milliseconds to seconds
                            val elapsedSeconds = elapsedMillis.floorDiv(1.seconds.inWholeMilliseconds)

                            // Example: 125_999 ms floorDiv 1_000 is 125 seconds.
                            FooterTime.Seconds(elapsedSeconds)
                        }
                }
                else -> {
                    // Emits Hidden once and starts no timer.
                    Observable.just(FooterTime.Hidden)
                }
            }
        }
    }
}
