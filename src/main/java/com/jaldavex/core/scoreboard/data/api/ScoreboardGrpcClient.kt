/*
 * Opens the scoreboard server stream for a set of match ids. It hands callers the PayloadMessage
 * flow wrapped with stream retry and moved onto the injected IO dispatcher.
 */
package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.grpc.extensions.isGrpcError
import com.jaldavex.grpc.extensions.retryGrpcStream
import com.jaldavex.offering.access.api.GetScoreboardsCoroutineStub
import com.jaldavex.offering.access.api.SportInjector.MatchIdsMessage
import com.jaldavex.offering.access.api.SportInjector.PayloadMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ScoreboardGrpcClient(
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: GetScoreboardsCoroutineStub,
) {
    /**
     * flowOn moves only the upstream stub call and the retry onto ioDispatcher. The caller still
     * collects in its own context.
     */
    fun streamScoreboard(request: MatchIdsMessage): Flow<PayloadMessage> =
        stub.getScoreboards(request)
            .retryGrpcStream { it.isGrpcError() }
            .flowOn(ioDispatcher)
}
