package com.jaldavex.offer.allbets.data.grpc

import analytics.AnalyticsEvent
import analytics.AnalyticsEventName
import app.usecase.EnrichApdexMeasureUseCase
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryGrpc
import com.jaldavex.offering.access.api.OfferingAccessProto.Response
import com.jaldavex.offering.access.api.OfferingCommonProto.LiveCondition
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.sportFilter
import com.jaldavex.offering.access.api.value
import com.google.protobuf.Empty
import offer.sportfilters.CalendarParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import language.LanguageCodeRepository
import app.platform.SystemWrapper

class AllBetsGrpcSource(
    private val languageCodeRepository: LanguageCodeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: OfferingStub,
    private val enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper
) {
    fun matches(range: PagingRange, parameters: CalendarParameters): Flow<Response> {
        val request = sportFilter {
            // The page offset goes in priority and the page size in count.
            priority = range.offset
            count = range.limit
            name = languageCodeRepository.languageCode()
            // Without withLive, live matches are left out of the response.
            if (parameters.withLive) kind = LiveCondition.LIVE_CONDITION_ALL else kind =
                LiveCondition.LIVE_CONDITION_NO_LIVE
            // With hasOther the selected ids are excluded instead of included. An empty
            // selectedIds adds no ids either way.
            if (parameters.hasOther) excludedSports += parameters.selectedIds.map { value { value = it } }
            else includedSports += parameters.selectedIds.map { value { value = it } }
        }
        // flowOn is applied last, so the stub call, both enrich calls and the retries run on
        // ioDispatcher while the collector keeps its own context. Only errors that isRetryable
        // accepts are retried; any other error reaches the collector.
        return stub
            .getMatches(request)
            .onStart {
                enrichApdexMeasureUseCase.enrich(
                    AnalyticsEventName.ALL_BETS,
                    AnalyticsEvent.START_FETCH,
                    systemWrapper.now(),
                )
            }.let { upstream ->
                flow {
                    // Reports the end of the fetch once, on the first received item of each collection
                    var hasFetched = false
                    upstream.collect {
                        if (!hasFetched) {
                            hasFetched = true
                            enrichApdexMeasureUseCase.enrich(
                                AnalyticsEventName.ALL_BETS,
                                AnalyticsEvent.END_FETCH,
                                systemWrapper.now(),
                            )
                        }
                        emit(it)
                    }
                }
            }.retryGrpc {
                it.isRetryable()
            }.flowOn(ioDispatcher)
    }

    /**
     * Unlike matches, there is no retry and no dispatcher switch, so this runs in the caller's
     * context.
     */
    suspend fun liveCount() = stub.getLiveCount(Empty.getDefaultInstance())
}
