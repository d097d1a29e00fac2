package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetBetsPageWithCashoutUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetBetsPageWithCashoutUseCase> {
    /**
     * Nothing is cached: each call asks betRepositoryProvider again and wraps the result in a new
     * use case.
     */
    override fun get(): GetBetsPageWithCashoutUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetBetsPageWithCashoutUseCaseProvider {
            return GetBetsPageWithCashoutUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetsPageWithCashoutUseCase {
            return GetBetsPageWithCashoutUseCase(betRepository)
        }
    }
}
