/*
 * Adapts the calendar repository's paged live counts to the generic PageFlowLoader contract, so
 * paging code can request pages without knowing the parameter type.
 */
package com.jaldavex.offer.allbets.domain.usecase

import calendar.CalendarRepository
import com.jaldavex.core.paging.PageFlowLoader
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import kotlinx.coroutines.flow.Flow
import offer.sportfilters.CalendarParameters

class AllBetsPagingUseCase(
    private val calendarRepository: CalendarRepository,
) : PageFlowLoader {
    /**
     * The parameters must be a CalendarParameters instance; the cast throws when a null or any
     * other type is passed.
     */
    override fun load(
        range: PagingRange,
        parameters: Any?,
    ): Flow<PagingPageItem> = loadBets(range, parameters as CalendarParameters)

    fun loadBets(
        range: PagingRange,
        parameters: CalendarParameters,
    ): Flow<PagingPageItem> = calendarRepository.getPagedLiveCounts(range, parameters)
}
