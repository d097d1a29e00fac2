/*
 * Turns a remote match stream into domain results and mirrors each result's header into a local
 * store. observeMatchEvents maps every remote match detail through the mapper into Ok. It converts
 * a gRPC NOT_FOUND failure into Err(LiveMatchClosedException), and it reports any other failure
 * and ends without emitting. Every emitted result then has its header published to the local data
 * source, which observeEventHeader reads back from.
 */
package com.jaldavex.offer.match.data.repository

import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.offer.match.data.datasource.MatchEventHeaderLocalDataSource
import com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import match.event.repository.MatchEventRepository
import app.event.EventDomain
import app.matchheader.MatchHeaderDomain
import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import error.logging.ErrorReporter
import app.market.mapping2.MatchMapper

class MatchEventRepositoryImpl(
    private val matchEventRemoteDataSource: MatchEventRemoteDataSource,
    private val matchEventHeaderLocalDataSource: MatchEventHeaderLocalDataSource,
    private val eventDomainMapper: MatchMapper,
    private val exceptionLogger: ErrorReporter,
) : MatchEventRepository {
    /**
     * Maps each remote match detail to an EventDomain in Ok (an unset top-mycombis or hot-bets list
     * is empty).
     */
    override fun observeMatchEvents(eventId: Long, filter: String?): Flow<Result<EventDomain, Throwable>> {
        // filter is forwarded as selectionId. The returned flow does nothing until it is
        // collected.
        return matchEventRemoteDataSource.observeMatch(matchId = eventId, selectionId = filter)
            .map<_, Result<EventDomain, Throwable>> { matchDetail ->
                Ok(
                    eventDomainMapper.map(
                        matchDto = matchDetail.match,
                        topMyCombis = matchDetail.topMycombisList,
                        alriNor = matchDetail.alriNorList,
                    )
                )
            }.catch { e ->
                // A NOT_FOUND status means the live match is no longer available
                if (e is StatusException && e.status.code == Status.Code.NOT_FOUND) {
                    // After this Err the flow completes. Because onEach follows catch, this Err is
                    // also published to the header store, where map leaves an Err unchanged, so
                    // header observers see the closed-match error too.
                    this.emit(Err(LiveMatchClosedException(e)))
                } else {
                    // The exception is swallowed here. The flow ends normally with no further
                    // item, so collectors receive neither an Err nor the exception.
                    exceptionLogger.report(e)
                }
            }.onEach {
                // Keep the cached header in sync with every emitted result
                matchEventHeaderLocalDataSource.publish(
                    matchId = eventId,
                    result = it.map { eventDomain -> eventDomain.matchHeaderDomain }
                )
            }
    }

    /**
     * Only reads the local store for eventId and does not start the remote stream. Values appear
     * here only as observeMatchEvents or another publisher feeds them.
     */
    override fun observeEventHeader(eventId: Long): Flow<Result<MatchHeaderDomain, Throwable>> {
        return matchEventHeaderLocalDataSource.observe(eventId)
    }
}
