package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetBetRecordUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetBetRecordUseCase> {
    /**
     * Nothing is cached: each call asks betRepositoryProvider again and wraps the result in a new
     * use case.
     */
    override fun get(): GetBetRecordUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetBetRecordUseCaseProvider {
            return GetBetRecordUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetRecordUseCase {
            return GetBetRecordUseCase(betRepository)
        }
    }
}
