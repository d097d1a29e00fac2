/*
 * Dagger factory for GetBetsPageWithCashoutUseCase: create wraps a BetRepository provider, and
 * get() hands the repository it yields to createUseCase.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetBetsPageWithCashoutUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetBetsPageWithCashoutUseCase> {
    /**
     * Resolves the provider anew on every call and constructs a fresh use case each time, so two
     * calls never return the same instance from this class.
     */
    override fun get(): GetBetsPageWithCashoutUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetBetsPageWithCashoutUseCaseProvider {
            return GetBetsPageWithCashoutUseCaseProvider(betRepositoryProvider)
        }

        /**
         * Builds the use case straight from a repository without going through a Provider.
         */
        fun createUseCase(betRepository: BetRepository): GetBetsPageWithCashoutUseCase {
            return GetBetsPageWithCashoutUseCase(betRepository)
        }
    }
}
