/*
 * Supplies FetchShareTokenUseCase instances to dependency injection through the dagger Factory
 * interface, taking the BetApi from a provider. createUseCase builds one directly from a given
 * BetApi.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import dagger.internal.Factory as ObjectFactory
import javax.inject.Provider as ObjectProvider
import app.bet.service.BetApi

public class FetchShareTokenUseCaseFactory(
    private val brisaVanRepository: ObjectProvider<BetApi>,
) : ObjectFactory<FetchShareTokenUseCase> {
    /**
     * Each call asks the provider for a BetApi and builds a new use case around it.
     */
    override fun get(): FetchShareTokenUseCase {
        return createUseCase(brisaVanRepository = brisaVanRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(brisaVanRepository: ObjectProvider<BetApi>): FetchShareTokenUseCaseFactory =
            FetchShareTokenUseCaseFactory(brisaVanRepository)

        public fun createUseCase(brisaVanRepository: BetApi): FetchShareTokenUseCase =
            FetchShareTokenUseCase(brisaVanRepository)
    }
}
