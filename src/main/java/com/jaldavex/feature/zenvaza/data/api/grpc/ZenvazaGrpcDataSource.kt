package com.jaldavex.feature.zenvaza.data.api.grpc

import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryOn
import com.jaldavex.offering.access.api.GetMarketAndSelectionsCoroutineStub
import com.jaldavex.offering.access.api.MarketOddsProto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Returns a cold flow that performs the gRPC call on each collection and emits its reply.
 * Failures accepted by the gRPC retry predicate are retried; the work runs on [ioDispatcher].
 */
class ZenvazaGrpcDataSource(
    private val stub: GetMarketAndSelectionsCoroutineStub,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * flowOn is applied last, so both the call and the retry handling run on ioDispatcher,
     * whichever dispatcher the collector uses.
     */
    fun streamNotifications(request: MarketOddsProto.MatchMarketKey) =
        flow { emit(stub.getMarketAndSelections(request)) }
            .retryOn { throwable -> throwable.isRetryable() }
            .flowOn(ioDispatcher)
}
