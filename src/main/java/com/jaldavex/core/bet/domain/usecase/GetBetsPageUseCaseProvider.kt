package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetBetsPageUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetBetsPageUseCase> {
    /**
     * Each call asks betRepositoryProvider again and builds a new use case, so instances are never
     * shared.
     */
    override fun get(): GetBetsPageUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call create without the Companion reference.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetBetsPageUseCaseProvider {
            return GetBetsPageUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetsPageUseCase {
            return GetBetsPageUseCase(betRepository)
        }
    }
}
