package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import mo0.c_2
import vq0.a_2

public final class ClearBetMetricsUseCaseFactory(
    private val betMetricsRepository: a_2<BetMetricsRepository>
) : c_2<ClearBetMetricsUseCase> {
    /**
     * Each call builds a fresh use case from a new betMetricsRepository.get() result.
     */
    override fun get(): ClearBetMetricsUseCase {
        return newInstance(betMetricsRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betMetricsRepository: a_2<BetMetricsRepository>): ClearBetMetricsUseCaseFactory {
            return ClearBetMetricsUseCaseFactory(betMetricsRepository)
        }

        /**
         * Direct construction path for callers that already hold a repository.
         */
        public fun newInstance(betMetricsRepository: BetMetricsRepository): ClearBetMetricsUseCase {
            return ClearBetMetricsUseCase(betMetricsRepository)
        }
    }
}
