package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetBetsByIdsUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetBetsByIdsUseCase> {
    /**
     * Nothing is cached: each call asks betRepositoryProvider again and returns a new use case.
     */
    override fun get(): GetBetsByIdsUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetBetsByIdsUseCaseProvider {
            return GetBetsByIdsUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetsByIdsUseCase {
            return GetBetsByIdsUseCase(betRepository)
        }
    }
}
