/*
 * Polls the repository's live count once per interval as a flow of Result values.
 */
package com.jaldavex.offer.allbets.domain.usecase

import calendar.CalendarRepository
import com.jaldavex.sdk.polling.tickerFlow
import com.github.michaelbull.result.Result
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class AllBetsPollingUseCase(
    private val calendarRepository: CalendarRepository,
) {
    companion object {
        /**
         * This sets the gap between ticks, so a changed count can take up to a minute to appear.
         */
        private val POLL_INTERVAL = 1.minutes
    }

    /**
     * A tick that arrives while a fetch is still running cancels that fetch. A Result equal to the
     * previous one is dropped, so collectors see only changes.
     */
    fun pollBets(): Flow<Result<Int, Throwable>> {
        // The initial delay keeps the ticker's default
        return tickerFlow(intervalDuration = POLL_INTERVAL)
            .flatMapLatest { flow { emit(calendarRepository.getLiveCount()) } }
            .distinctUntilChanged()
    }
}
