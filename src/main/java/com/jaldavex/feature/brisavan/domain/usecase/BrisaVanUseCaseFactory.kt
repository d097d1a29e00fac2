/*
 * Supplies ShareBetSelectionsUseCase instances to dependency injection through the dagger Factory
 * interface, taking the BetApi from a provider. createUseCase builds one straight from a given
 * BetApi.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import dagger.internal.Factory as ObjectFactory
import javax.inject.Provider as ObjectProvider
import app.bet.service.BetApi

public class BrisaVanUseCaseFactory(
    private val brisaVanRepository: ObjectProvider<BetApi>,
) : ObjectFactory<ShareBetSelectionsUseCase> {
    /**
     * Each call asks the provider for a BetApi and wraps it in a new use case.
     */
    override fun get(): ShareBetSelectionsUseCase {
        return createUseCase(brisaVanRepository = brisaVanRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(brisaVanRepository: ObjectProvider<BetApi>): BrisaVanUseCaseFactory =
            BrisaVanUseCaseFactory(brisaVanRepository)

        public fun createUseCase(brisaVanRepository: BetApi): ShareBetSelectionsUseCase =
            ShareBetSelectionsUseCase(brisaVanRepository)
    }
}
