package match.event.repository

import app.event.EventDomain
import app.matchheader.MatchHeaderDomain
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/** A match page's live data: the match with its markets, and its header as the page last received it. */
interface MatchEventRepository {
    /**
     * The match and its markets (those of market group [filter] when given), followed live; a
     * match that has ended gives Err(LiveMatchClosedException).
     */
    fun observeMatchEvents(eventId: Long, filter: String?): Flow<Result<EventDomain, Throwable>>

    /** The header of the match, each time observeMatchEvents receives the match. */
    fun observeEventHeader(eventId: Long): Flow<Result<MatchHeaderDomain, Throwable>>
}
