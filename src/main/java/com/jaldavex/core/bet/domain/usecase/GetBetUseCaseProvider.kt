/*
 * Dagger factory for GetBetUseCase, holding only the BetRepository provider passed to create.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetBetUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetBetUseCase> {
    /**
     * Each call resolves the provider again and constructs a new GetBetUseCase through
     * createUseCase, so nothing is cached in this factory.
     */
    override fun get(): GetBetUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetBetUseCaseProvider {
            return GetBetUseCaseProvider(betRepositoryProvider)
        }

        /**
         * Direct construction path from a ready repository, shared with get().
         */
        fun createUseCase(betRepository: BetRepository): GetBetUseCase {
            return GetBetUseCase(betRepository)
        }
    }
}
