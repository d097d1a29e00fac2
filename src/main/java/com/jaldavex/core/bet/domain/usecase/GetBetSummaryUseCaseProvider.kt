/*
 * Dagger factory for GetBetSummaryUseCase that keeps only the repository provider given to create.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetBetSummaryUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetBetSummaryUseCase> {
    /**
     * Each call asks the provider for a repository and builds a fresh use case through
     * createUseCase, so this class never reuses a result.
     */
    override fun get(): GetBetSummaryUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetBetSummaryUseCaseProvider {
            return GetBetSummaryUseCaseProvider(betRepositoryProvider)
        }

        /**
         * Builds the use case directly from a repository, with no Provider involved; get() also
         * goes through here.
         */
        fun createUseCase(betRepository: BetRepository): GetBetSummaryUseCase {
            return GetBetSummaryUseCase(betRepository)
        }
    }
}
