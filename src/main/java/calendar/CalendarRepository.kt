package calendar

import com.github.michaelbull.result.Result
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import kotlinx.coroutines.flow.Flow
import offer.sportfilters.CalendarParameters

/** The calendar of all bets: its matches a page at a time, and the number of live matches. */
interface CalendarRepository {

    /** Emits the page of matches for [pagingRange] and [parameters], kept up to date by the server. */
    fun getPagedLiveCounts(pagingRange: PagingRange, parameters: CalendarParameters): Flow<PagingPageItem>

    /** The number of matches live now. */
    suspend fun getLiveCount(): Result<Int, Throwable>
}
