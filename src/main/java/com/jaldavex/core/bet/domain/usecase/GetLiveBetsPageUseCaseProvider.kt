/*
 * Dagger factory for GetLiveBetsPageUseCase that stores only the BetRepository provider given to
 * create.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetLiveBetsPageUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetLiveBetsPageUseCase> {
    /**
     * Each call asks the provider for a repository and builds a new use case through
     * createUseCase, so this factory caches nothing.
     */
    override fun get(): GetLiveBetsPageUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetLiveBetsPageUseCaseProvider {
            return GetLiveBetsPageUseCaseProvider(betRepositoryProvider)
        }

        /**
         * Constructs the use case from a repository already in hand; get() routes through here
         * too.
         */
        fun createUseCase(betRepository: BetRepository): GetLiveBetsPageUseCase {
            return GetLiveBetsPageUseCase(betRepository)
        }
    }
}
