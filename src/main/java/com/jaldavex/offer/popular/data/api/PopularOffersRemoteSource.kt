/*
 * Wraps the stub's popular-matches stream with timing measures for the TOP_BETS event: a
 * START_FETCH timestamp is recorded when collection starts, and an END_FETCH timestamp when the
 * first response arrives. Errors that isRetryable accepts go to retryOnRetryableError. Because
 * flowOn sits last, the stub call, both measure calls and the first-response check all run on
 * ioDispatcher, while items reach the collector in its own context.
 */
package com.jaldavex.offer.popular.data.api

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retryOnRetryableError
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.OfferingStub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase

class PopularOffersRemoteSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val stub: OfferingStub,
    private val enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper
) {

    fun fetchBravaTra(request: AccessApiProto5.ClientInfo) = stub.getPopularMatches(request)
        .onStart {
            enrichApdexMeasureUseCase.enrich(
                key = AnalyticsEventName.TOP_BETS,
                detailsKey = AnalyticsEvent.START_FETCH,
                timestamp = systemWrapper.currentTimeMillis()
            )
        }
        .let { upstream ->
            // Records the end of the fetch only once, on the first response
            flow {
                // This flag lives inside the flow block, so every new collection of the flow
                // starts with it false again.
                var isFirstResponseReceived = false
                upstream.collect {
                    if (isFirstResponseReceived.not()) {
                        isFirstResponseReceived = true
                        enrichApdexMeasureUseCase.enrich(
                            key = AnalyticsEventName.TOP_BETS,
                            detailsKey = AnalyticsEvent.END_FETCH,
                            timestamp = systemWrapper.currentTimeMillis()
                        )
                    }
                    // Every response, including the first, is passed on unchanged after the
                    // optional measure.
                    emit(it)
                }
            }
        }
        .retryOnRetryableError { it.isRetryable() }
        .flowOn(ioDispatcher)
}
