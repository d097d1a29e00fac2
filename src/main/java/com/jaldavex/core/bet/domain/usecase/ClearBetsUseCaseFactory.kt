package com.jaldavex.core.bet.domain.usecase

import bet.BetRepository
import mo0.c_2
import vq0.a_2

public final class ClearBetsUseCaseFactory(
    private val betRepository: a_2<BetRepository>
) : c_2<ClearBetsUseCase> {
    /**
     * Builds a new ClearBetsUseCase on every call, reading betRepository.get() each time.
     */
    override fun get(): ClearBetsUseCase {
        return newInstance(betRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betRepository: a_2<BetRepository>): ClearBetsUseCaseFactory {
            return ClearBetsUseCaseFactory(betRepository)
        }

        /**
         * Skips the factory when a BetRepository instance is already at hand.
         */
        public fun newInstance(betRepository: BetRepository): ClearBetsUseCase {
            return ClearBetsUseCase(betRepository)
        }
    }
}
