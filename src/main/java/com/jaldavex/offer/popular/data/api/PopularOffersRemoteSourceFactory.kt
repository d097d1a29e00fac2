package com.jaldavex.offer.popular.data.api

import com.jaldavex.offering.access.api.OfferingStub
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase
import vq0.a_2

/**
 * Dependencies are held as a_2 wrappers and read only when get() runs, not when the factory is
 * built.
 */
class PopularOffersRemoteSourceFactory(
    private val ioDispatcher: a_2<CoroutineDispatcher>,
    private val stub: a_2<OfferingStub>,
    private val enrichApdexMeasureUseCase: a_2<EnrichApdexMeasureUseCase>,
    private val systemWrapper: a_2<SystemWrapper>
) : c_2<PopularOffersRemoteSource> {

    /**
     * Each call builds a new PopularOffersRemoteSource.
     */
    override fun get() = newDataSource(
        ioDispatcher = ioDispatcher.get(),
        stub = stub.get(),
        enrichApdexMeasureUseCase = enrichApdexMeasureUseCase.get(),
        systemWrapper = systemWrapper.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            ioDispatcher: a_2<CoroutineDispatcher>,
            stub: a_2<OfferingStub>,
            enrichApdexMeasureUseCase: a_2<EnrichApdexMeasureUseCase>,
            systemWrapper: a_2<SystemWrapper>
        ) = PopularOffersRemoteSourceFactory(
            ioDispatcher, stub, enrichApdexMeasureUseCase, systemWrapper
        )

        // Builds the source from already resolved dependencies, bypassing the a_2 wrappers.
        fun newDataSource(
            ioDispatcher: CoroutineDispatcher,
            stub: OfferingStub,
            enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
            systemWrapper: SystemWrapper
        ) = PopularOffersRemoteSource(
            ioDispatcher, stub, enrichApdexMeasureUseCase, systemWrapper
        )
    }
}
