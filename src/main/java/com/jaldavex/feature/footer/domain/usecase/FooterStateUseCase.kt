/*
 * Builds a live footer state stream by pairing a one-shot last-login lookup with a per-second
 * session duration stream. getFooterState runs the suspend lookup on the given dispatcher through
 * rxSingle. combineFooterState then turns each pair into either an empty state or a session with
 * formatted start time, last login and elapsed time.
 */
package com.jaldavex.feature.footer.domain.usecase

import app.format.Clock
import app.format.DateFormatter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

class FooterStateUseCase constructor(
    private val footerLastLoginUseCase: LastLoginUseCase,
    private val footerSessionDurationUseCase: FooterSessionDurationUseCase,
    private val dateFormatter: DateFormatter,
    private val nowProvider: Clock,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Read from the clock once, on first use, so every emitted session shows the same start time
     * rather than the time of the current tick.
     */
    private val now by lazy { now() }

    private fun now() = nowProvider.now()

    fun getFooterState(): Observable<FooterUseCases> {
        val lastLoginDates = rxSingle(defaultDispatcher) {
            footerLastLoginUseCase.getLastLoginDate()
        }.toObservable()

        val sessionDuration = footerSessionDurationUseCase.observeSessionDuration(
            FooterSessionDurationUseCase.IntervalConfiguration(
                periodInSeconds = 1
            )
        )

        // combineLatest emits nothing until the last-login single has produced its value, then
        // re-emits on every duration tick with that same date.
        return Observable.combineLatest(
            lastLoginDates,
            sessionDuration,
            BiFunction(::combineFooterState)
        )
    }

    private fun combineFooterState(lastLoginDate: FooterTime.Date, sessionDuration: FooterTime): FooterUseCases =
        when (sessionDuration) {
            is FooterTime.Hidden -> FooterUseCases.Empty.INSTANCE
            else -> PtSession(
                startOfCurrentSession = dateFormatter.formatDateWithPattern(now, DATE_FORMAT),
                lastLoginDate = lastLoginDate.formattedDate,
                currentSessionDuration = (sessionDuration as FooterTime.Seconds).formatHoursMinutesSeconds()
            )
        }

    private companion object {
        const val DATE_FORMAT = "dd/MM/yy, HH:mm"
    }
}
