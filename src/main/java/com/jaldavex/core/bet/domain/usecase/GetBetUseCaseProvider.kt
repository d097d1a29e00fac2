package com.jaldavex.core.bet.domain.usecase

import mo0.c_2
import repository.BetRepository

class GetBetUseCaseProvider(
    private val betRepositoryProvider: vq0.a_2<BetRepository>
) : c_2<GetBetUseCase> {
    /**
     * Builds a new use case on every call and asks betRepositoryProvider again each time.
     */
    override fun get(): GetBetUseCase {
        return createUseCase(betRepositoryProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call create without the Companion reference.
         */
        @JvmStatic
        fun create(betRepositoryProvider: vq0.a_2<BetRepository>): GetBetUseCaseProvider {
            return GetBetUseCaseProvider(betRepositoryProvider)
        }

        fun createUseCase(betRepository: BetRepository): GetBetUseCase {
            return GetBetUseCase(betRepository)
        }
    }
}
