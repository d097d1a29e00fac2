package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import mo0.c_2
import vq0.a_2

public final class SetHasPlacedBetUseCaseFactory(
    private val betMetricsRepository: a_2<BetMetricsRepository>
) : c_2<SetHasPlacedBetUseCase> {
    /**
     * Each call builds a fresh use case from a new betMetricsRepository.get() result.
     */
    override fun get(): SetHasPlacedBetUseCase {
        return newInstance(betMetricsRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betMetricsRepository: a_2<BetMetricsRepository>): SetHasPlacedBetUseCaseFactory {
            return SetHasPlacedBetUseCaseFactory(betMetricsRepository)
        }

        /**
         * Direct construction path for callers that already hold a repository.
         */
        public fun newInstance(betMetricsRepository: BetMetricsRepository): SetHasPlacedBetUseCase {
            return SetHasPlacedBetUseCase(betMetricsRepository)
        }
    }
}
