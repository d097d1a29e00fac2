/*
 * Gives a live stream of virtual events for one match. Each message from the remote data source is
 * mapped and wrapped in Ok. Any error ends the flow: a gRPC NOT_FOUND emits one Err holding
 * LiveMatchClosedException, and every other error is only reported.
 */
package com.jaldavex.feature.evleza.data

import app.evleza.VirtualEvent
import app.evleza.VirtualEventRepository
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import error.logging.ErrorReporter
import io.grpc.Status
import io.grpc.StatusException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class VirtualEventRepositoryImpl @Inject constructor(
    private val matchEventRemoteDataSource: MatchEventRemoteDataSource,
    private val virtualEventMapper: VirtualEventMapper,
    private val exceptionLogger: ErrorReporter
) : VirtualEventRepository {

    /**
     * The explicit type arguments widen Ok to Result so that catch can emit Err. catch also
     * handles exceptions thrown while mapping, and after it runs the flow completes, so callers
     * must collect again to resume.
     */
    override fun observeMatch(matchId: Long, code: String): Flow<Result<VirtualEvent, Throwable>> =
        matchEventRemoteDataSource.observeMatch(matchId, code)
            .map<_, Result<VirtualEvent, Throwable>> { Ok(virtualEventMapper.toVirtualEvent(it.match)) }
            .catch { error ->
                // NOT_FOUND means the live match has been closed
                if (error is StatusException && error.status.code == Status.Code.NOT_FOUND) {
                    emit(Err(LiveMatchClosedException(error)))
                } else {
                    // No value is emitted here, so collectors see plain completion with no Err.
                    exceptionLogger.report(error)
                }
            }
}
