/*
 * Exposes PopularOffersRemoteSource through the DI Factory interface. Its four dependencies are
 * stored as Provider wrappers, and create builds the factory from them. get resolves each provider
 * and passes the results to newDataSource, which calls the source's constructor. Code that already
 * holds resolved dependencies can call newDataSource directly.
 */
package com.jaldavex.offer.popular.data.api

import com.jaldavex.offering.access.api.OfferingStub
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase
import javax.inject.Provider

/**
 * Dependencies are held as Provider wrappers and read only when get() runs, not when the factory is
 * built.
 */
class PopularOffersRemoteSourceFactory(
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val stub: Provider<OfferingStub>,
    private val enrichApdexMeasureUseCase: Provider<EnrichApdexMeasureUseCase>,
    private val systemWrapper: Provider<SystemWrapper>
) : Factory<PopularOffersRemoteSource> {

    /**
     * Each call to get reads every provider again and builds a fresh source, so the source is
     * reused only if the provider or binding caches it.
     */
    override fun get() = newDataSource(
        ioDispatcher = ioDispatcher.get(),
        stub = stub.get(),
        enrichApdexMeasureUseCase = enrichApdexMeasureUseCase.get(),
        systemWrapper = systemWrapper.get()
    )

    companion object {
        // @JvmStatic lets Java callers reach create as a static method on the factory class, not
        // through the companion instance.
        @JvmStatic
        fun create(
            ioDispatcher: Provider<CoroutineDispatcher>,
            stub: Provider<OfferingStub>,
            enrichApdexMeasureUseCase: Provider<EnrichApdexMeasureUseCase>,
            systemWrapper: Provider<SystemWrapper>
        ) = PopularOffersRemoteSourceFactory(
            ioDispatcher, stub, enrichApdexMeasureUseCase, systemWrapper
        )

        // Builds the source from already resolved dependencies, bypassing the Provider wrappers.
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
