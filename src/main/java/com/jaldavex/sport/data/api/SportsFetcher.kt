/*
 * Builds a cold Flow that requests the sport menu in the current language code and emits the
 * returned Envelope. It records START_FETCH before the request and END_FETCH in the onFirst block
 * for apdex analytics. Errors go to retry with isRetryable as its test, and flowOn moves all of
 * this onto the IO dispatcher.
 */
package com.jaldavex.sport.data.api

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import com.jaldavex.grpc.extensions.isRetryable
import com.jaldavex.grpc.extensions.retry
import com.jaldavex.offering.access.api.AccessApiProto2
import com.jaldavex.offering.access.api.AccessApiProto2.Envelope
import com.jaldavex.offering.access.api.SportMenuStub
import com.jaldavex.offering.access.api.StringValueBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import localization.LanguageCodeRepository
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase

class SportsFetcher(
    private val stub: SportMenuStub,
    private val languageCodeRepository: LanguageCodeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper,
) {
    fun fetch(): Flow<Envelope> {
        return flow {
            // The language code is read on each collection, so a changed language applies to the
            // next collect.
            emit(
                stub.getSportMenu(
                    StringValueBuilder.create(AccessApiProto2.LanguageRequest.newBuilder())
                        .apply { setValue(languageCodeRepository.getLanguageCode()) }
                        .build()
                )
            )
        }.onStart {
            // Timestamps come from SystemWrapper, the same clock the END_FETCH entry uses.
            enrichApdexMeasureUseCase.enrich(
                AnalyticsEventName.SPORTS,
                AnalyticsEvent.START_FETCH,
                systemWrapper.currentTimeMillis()
            )
        }.onFirst {
            enrichApdexMeasureUseCase
                .enrich(
                    AnalyticsEventName.SPORTS,
                    AnalyticsEvent.END_FETCH,
                    systemWrapper.currentTimeMillis()
                )
        }.retry { isRetryable(it) }
            .flowOn(ioDispatcher)
    }
}
