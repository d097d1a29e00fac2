/*
 * Dagger factory for GetBetsByIdsUseCase: create stores a BetRepository provider, and get() passes
 * whatever it yields to createUseCase.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetBetsByIdsUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetBetsByIdsUseCase> {
    /**
     * The provider is queried on every call and a new use case is built each time; this factory
     * holds no instance between calls.
     */
    override fun get(): GetBetsByIdsUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetBetsByIdsUseCaseProvider {
            return GetBetsByIdsUseCaseProvider(betRepositoryProvider)
        }

        /**
         * Builds the use case from a repository already in hand, skipping the Provider.
         */
        fun createUseCase(betRepository: BetRepository): GetBetsByIdsUseCase {
            return GetBetsByIdsUseCase(betRepository)
        }
    }
}
