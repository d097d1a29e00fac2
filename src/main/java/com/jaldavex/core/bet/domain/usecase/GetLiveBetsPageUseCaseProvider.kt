package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetLiveBetsPageUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetLiveBetsPageUseCase> {
    /**
     * Each call asks betRepositoryProvider again and builds a new use case, so callers never share
     * one instance.
     */
    override fun get(): GetLiveBetsPageUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call create without the Companion reference.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetLiveBetsPageUseCaseProvider {
            return GetLiveBetsPageUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetLiveBetsPageUseCase {
            return GetLiveBetsPageUseCase(betRepository)
        }
    }
}
