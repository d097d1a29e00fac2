/*
 * Streams one market's tooltip text as Result values. observeMarketTooltip wraps each Tooltip
 * message from the gRPC stream in Ok, using ResultMappingFlow, and turns a stream failure into a
 * single final Err. Failures that are not retryable are also sent to the remote logger with the
 * market id.
 */
package com.jaldavex.feature.markettooltip.data.repository

import com.jaldavex.feature.markettooltip.data.api.grpc.MarketTooltipRepository
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.offering.access.api.OfferingAccessApiProto
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import domain.TooltipRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import error.logging.RemoteLogger

class MarketTooltipRepositoryImpl(
    private val tooltipGrpcClient: MarketTooltipRepository,
    private val remoteLogger: RemoteLogger,
) : TooltipRepository {

    override fun observeMarketTooltip(
        marketId: Long
    ) = tooltipGrpcClient
        .streamMarketTooltip(marketId)
        .let { ResultMappingFlow(it) }
        .catch { e ->
            if (!e.isRetryable) {
                remoteLogger.e(TAG, "Uncaught error", e, mapOf("marketTooltip.marketId" to marketId))
            }

            emit(Err(error = e))
        }

    private class ResultMappingFlow(
        private val upstream: Flow<OfferingAccessApiProto.Tooltip>
    ) : Flow<Result<String, Throwable>> {

        override suspend fun collect(
            collector: FlowCollector<Result<String, Throwable>>
        ) = upstream.collect(OkWrappingCollector(collector))

        private class OkWrappingCollector(
            private val collector: FlowCollector<Result<String, Throwable>>
        ) : FlowCollector<OfferingAccessApiProto.Tooltip> {
            // Keeps only the tooltip string of each message.
            override suspend fun emit(value: OfferingAccessApiProto.Tooltip) = collector.emit(value = Ok(value = value.tooltip))
        }
    }

    companion object {
        private const val TAG = "MarketTooltip"
    }
}
