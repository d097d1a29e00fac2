/*
 * Builds a paged match-calendar request from a paging range, the current language code and the
 * calendar filters, and streams the server's responses on the IO dispatcher. The call is wrapped
 * so that an analytics start time is recorded when collection begins and an end time when the
 * first response arrives. Failures for which `isRetryable()` holds are passed to `retryGrpc`.
 * `liveCount` is a separate single call with an empty request.
 */
package com.jaldavex.offer.allbets.data.grpc

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import app.usecase.EnrichApdexMeasureUseCase
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryGrpc
import com.jaldavex.offering.access.api.AccessApiProto5.Response
import com.jaldavex.offering.access.api.OfferingAccessProto.LiveCondition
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
import localization.LanguageCodeRepository
import app.platform.SystemWrapper

class AllBetsGrpcSource(
    private val languageCodeRepository: LanguageCodeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: OfferingStub,
    private val enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper
) {
    fun matches(range: PagingRange, parameters: CalendarParameters): Flow<Response> {
        // `offset` and `limit` come straight from the range, so a range starting at 40 with size
        // 20 asks for items 40 to 59.
        val request = sportFilter {
            offset = range.start
            limit = range.size
            language = languageCodeRepository.languageCode
            // With `withLive` set, the request asks for all matches, live ones included; otherwise
            // it asks for no live matches.
            if (parameters.withLive) liveCondition = LiveCondition.LIVE_CONDITION_ALL else liveCondition =
                LiveCondition.LIVE_CONDITION_NO_LIVE
            // The same selected ids become exclusions when `hasOther` is set and inclusions
            // otherwise. For example, ids [1, 2] with `hasOther` true exclude sports 1 and 2.
            if (parameters.hasOther) excludedSports += parameters.selectedIds.map { value { value = it } }
            else includedSports += parameters.selectedIds.map { value { value = it } }
        }
        return stub
            .getMatchCalendar(request)
            .onStart {
                // Runs each time the flow is collected, before the gRPC call yields anything.
                enrichApdexMeasureUseCase.enrich(
                    AnalyticsEventName.ALL_BETS,
                    AnalyticsEvent.START_FETCH,
                    systemWrapper.currentTimeMillis(),
                )
            }.let { upstream ->
                flow {
                    // Reports the end of the fetch once, on the first received item of each collection
                    var hasFetched = false
                    // `hasFetched` lives inside the `flow` block, so it starts false again on
                    // every new collection.
                    upstream.collect {
                        if (!hasFetched) {
                            hasFetched = true
                            enrichApdexMeasureUseCase.enrich(
                                AnalyticsEventName.ALL_BETS,
                                AnalyticsEvent.END_FETCH,
                                systemWrapper.currentTimeMillis(),
                            )
                        }
                        // Every response is passed on unchanged; only the first one triggers the
                        // END_FETCH report.
                        emit(it)
                    }
                }
            }.retryGrpc {
                // Only errors for which `isRetryable()` is true are offered to `retryGrpc`; any
                // other error ends the flow.
                it.isRetryable()
            }.flowOn(ioDispatcher)
    }

    /**
     * Not timed or retried, and not moved to `ioDispatcher`; it runs in the caller's coroutine
     * context.
     */
    suspend fun liveCount() = stub.getLiveCount(Empty.getDefaultInstance())
}
