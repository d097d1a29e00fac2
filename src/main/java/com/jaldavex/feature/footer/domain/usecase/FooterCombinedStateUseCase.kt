package com.jaldavex.feature.footer.domain.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import kotlin.time.Duration.Companion.minutes

/**
 * Combined use case for observing footer state.
 * Combines remaining time and session duration into a single state.
 */
class FooterCombinedStateUseCase(
    private val footerRemainingTimeUseCase: FooterRemainingTimeUseCase,
    private val footerSessionDurationUseCase: FooterSessionDurationUseCase,
) {
    /**
     * Observes the combined footer state, combining remaining time and session duration.
     *
     * @return Observable of combined footer state (OnGoing or Empty)
     */
    fun observeFooterState(): Observable<FooterUseCases> {
        // With the default zero delay, the first duration appears as soon as the start time is
        // fetched, then every 60 s.
        val sessionDurationStateFlow = footerSessionDurationUseCase.observeSessionDuration(
            FooterSessionDurationUseCase.IntervalConfiguration(
                periodInSeconds = 1L.minutes.inWholeSeconds,
            ),
        )
        // Polls the remaining time every minute, matching the duration period.
        val remainingTimeStateFlow = footerRemainingTimeUseCase.observeRemainingTime(1L.minutes).asObservable()

        // Nothing is emitted until both sources have produced a value. After that, either one
        // re-triggers.
        return Observable.combineLatest(
            sessionDurationStateFlow,
            remainingTimeStateFlow,
        ) { sessionDuration, remainingTime ->
            combineStates(
                sessionDuration = sessionDuration,
                remainingTime = remainingTime,
            )
        }
    }

    private companion object {
        /**
         * Combines session duration and remaining time into footer state.
         */
        fun combineStates(
            sessionDuration: FooterTime,
            remainingTime: Result<FooterTime, FooterDomainError>,
        ): FooterUseCases {
            // get() yields null for an Err, so a failed remaining-time lookup falls through to
            // Empty.
            val remainingTimeValue = remainingTime.get()
            // OnGoing only when both sides are Seconds. Hidden on either side gives Empty.
            return when (sessionDuration) {
                is FooterTime.Seconds -> {
                    when (remainingTimeValue) {
                        is FooterTime.Seconds -> OnGoingSessionState(
                            remainingTimeDuration = remainingTimeValue.formatHoursMinutes(),
                            sessionDuration = sessionDuration.formatHoursMinutes(),
                        )
                        else -> FooterUseCases.Empty.INSTANCE
                    }
                }

                else -> FooterUseCases.Empty.INSTANCE
            }
        }
    }
}
