/*
 * Dagger factory that holds providers for the repository's three dependencies and builds
 * MarketTooltipRepository instances from them. get() resolves each provider and passes the results
 * to newInstance, which calls the constructor directly. create only wraps the given providers in a
 * factory without resolving them, so no dependency is obtained until get() runs.
 */
package com.jaldavex.feature.markettooltip.data.api.grpc

import com.jaldavex.offering.access.api.GetTooltipByMarketIdCoroutineStub
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import javax.inject.Provider

class MarketTooltipRepositoryFactory(
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val stub: Provider<GetTooltipByMarketIdCoroutineStub>
): Factory<MarketTooltipRepository> {

    /**
     * Each call resolves all three providers again and returns a new repository. Whether the
     * dependencies are shared between calls depends on how those providers are scoped.
     */
    override fun get(): MarketTooltipRepository = newInstance(
        languageCodeRepository.get(),
        ioDispatcher.get(),
        stub.get()
    )

    companion object {
        // @JvmStatic makes create callable from Java as a static method, not only through
        // Companion.
        @JvmStatic
        fun create(
            languageCodeRepository: Provider<LanguageCodeRepository>,
            ioDispatcher: Provider<CoroutineDispatcher>,
            stub: Provider<GetTooltipByMarketIdCoroutineStub>
        ): MarketTooltipRepositoryFactory = MarketTooltipRepositoryFactory(
            languageCodeRepository,
            ioDispatcher,
            stub
        )

        // Takes dependencies that are already resolved and skips the providers. get() relies on
        // it, so a change to the constructor needs a matching change here.
        fun newInstance(
            languageCodeRepository: LanguageCodeRepository,
            ioDispatcher: CoroutineDispatcher,
            stub: GetTooltipByMarketIdCoroutineStub
        ): MarketTooltipRepository = MarketTooltipRepository(
            languageCodeRepository,
            ioDispatcher,
            stub
        )
    }
}
