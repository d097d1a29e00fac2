/*
 * A Dagger factory for SportsFetcher. get resolves each of the five providers at that moment and
 * passes the instances to createFetcher, which builds a new fetcher on each call. create wraps the
 * providers without resolving them, so dependency lookup waits until get.
 */
package com.jaldavex.sport.data.api

import com.jaldavex.offering.access.api.SportMenuStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase

class SportsFetcherProvider(
    private val stub: Provider<SportMenuStub>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val enrichApdexMeasureUseCase: Provider<EnrichApdexMeasureUseCase>,
    private val systemWrapper: Provider<SystemWrapper>
) : Factory<SportsFetcher> {
    /**
     * Providers are resolved in parameter order, and a get that throws stops construction before
     * any fetcher exists.
     */
    override fun get(): SportsFetcher = createFetcher(
        stub.get(),
        languageCodeRepository.get(),
        ioDispatcher.get(),
        enrichApdexMeasureUseCase.get(),
        systemWrapper.get()
    )

    companion object {
        // JvmStatic exposes create as a static method of SportsFetcherProvider for Java callers.
        @JvmStatic
        fun create(
            stub: Provider<SportMenuStub>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            ioDispatcher: Provider<CoroutineDispatcher>,
            enrichApdexMeasureUseCase: Provider<EnrichApdexMeasureUseCase>,
            systemWrapper: Provider<SystemWrapper>
        ): SportsFetcherProvider = SportsFetcherProvider(
            stub,
            languageCodeRepository,
            ioDispatcher,
            enrichApdexMeasureUseCase,
            systemWrapper
        )

        // Plain construction with no provider indirection, for building a fetcher from ready
        // instances.
        fun createFetcher(
            stub: SportMenuStub,
            languageCodeRepository: LanguageCodeRepository,
            ioDispatcher: CoroutineDispatcher,
            enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
            systemWrapper: SystemWrapper
        ): SportsFetcher = SportsFetcher(
            stub,
            languageCodeRepository,
            ioDispatcher,
            enrichApdexMeasureUseCase,
            systemWrapper
        )
    }

}
