/*
 * Dagger factory for GetBetRecordUseCase: create wraps a BetRepository provider, and get() hands
 * whatever that provider supplies to createUseCase.
 */
package com.jaldavex.core.bet.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import repository.BetRepository

class GetBetRecordUseCaseProvider(
    private val betRepositoryProvider: Provider<BetRepository>
) : Factory<GetBetRecordUseCase> {
    /**
     * Resolves the provider on every call and builds a new use case each time, so this factory
     * keeps no instance.
     */
    override fun get(): GetBetRecordUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(betRepositoryProvider: Provider<BetRepository>): GetBetRecordUseCaseProvider {
            return GetBetRecordUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetRecordUseCase {
            return GetBetRecordUseCase(betRepository)
        }
    }
}
