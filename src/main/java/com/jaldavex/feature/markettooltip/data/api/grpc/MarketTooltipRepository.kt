/*
 * Fetches the tooltip for one market as a cold Flow. Each collection builds a request from the
 * market id and the current language code, calls the gRPC stub once, and emits that single
 * response. Errors for which isRetryableGrpcError holds are passed to retryIf. flowOn moves all
 * upstream work onto the injected I/O dispatcher.
 */
package com.jaldavex.feature.markettooltip.data.api.grpc

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryIf
import com.jaldavex.offering.access.api.GetTooltipByMarketIdCoroutineStub
import com.jaldavex.offering.access.api.OfferingAccessApiProto.MarketLanguage
import com.jaldavex.offering.access.api.TimestampedStringBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import localization.LanguageCodeRepository

class MarketTooltipRepository(
    private val languageCodeRepository: LanguageCodeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: GetTooltipByMarketIdCoroutineStub
) {

    fun streamMarketTooltip(marketId: Long) =
        flow {
            emit(stub.getTooltipByMarketId(TimestampedStringBuilder.create(MarketLanguage.newBuilder()).apply {
                setNumber(marketId)
                // The language code is read inside the flow block, so it is taken at collection
                // time rather than when streamMarketTooltip is called, and any re-collection reads
                // it again.
                setValue(languageCodeRepository.getLanguageCode())
            }.build()))
        }.retryIf { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)
}
