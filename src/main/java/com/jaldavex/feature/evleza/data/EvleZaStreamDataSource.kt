/*
 * Opens the virtual-matches stream for a CompetitionRequest through the gRPC stub and gates
 * failures through retryIf on their gRPC status.
 */
package com.jaldavex.feature.evleza.data

import com.jaldavex.grpc.extensions.isStatusReadyToRetry
import com.jaldavex.grpc.extensions.retryIf
import com.jaldavex.offering.access.api.OfferingAccessProto2.Response
import com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionRequest
import com.jaldavex.offering.access.api.VirtualMatchesStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class EvleZaStreamDataSource(
    private val stub: VirtualMatchesStub,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun streamEvleZa(evleZaRequest: CompetitionRequest): Flow<Response> {
        // flowOn is applied after retryIf, so the upstream flow and any retries are collected on
        // ioDispatcher while the collector keeps its own context.
        return stub.getVirtualMatchesByMultiCompetitions(evleZaRequest)
            // Retry only while the gRPC status allows it
            .retryIf { it.isStatusReadyToRetry }
            .flowOn(ioDispatcher)
    }
}
