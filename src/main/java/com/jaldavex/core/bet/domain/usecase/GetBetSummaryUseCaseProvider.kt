package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetBetSummaryUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetBetSummaryUseCase> {
    /**
     * Each call asks betRepositoryProvider again and builds a new use case, so callers never share
     * one.
     */
    override fun get(): GetBetSummaryUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call create without going through Companion.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetBetSummaryUseCaseProvider {
            return GetBetSummaryUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetSummaryUseCase {
            return GetBetSummaryUseCase(betRepository)
        }
    }
}
