/*
 * Dagger factory for GetBetsPageUseCase, keeping only the BetRepository provider handed to create.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetBetsPageUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetBetsPageUseCase> {
    /**
     * Asks the provider for a repository on each call and returns a newly built use case from
     * createUseCase, so no instance is reused here.
     */
    override fun get(): GetBetsPageUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetBetsPageUseCaseProvider {
            return GetBetsPageUseCaseProvider(betRepositoryProvider)
        }

        /**
         * Direct construction from a repository, also used by get().
         */
        fun createUseCase(betRepository: BetRepository): GetBetsPageUseCase {
            return GetBetsPageUseCase(betRepository)
        }
    }
}
