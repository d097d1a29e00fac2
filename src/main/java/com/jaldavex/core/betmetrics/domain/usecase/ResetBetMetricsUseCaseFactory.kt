package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import mo0.c_2
import vq0.a_2

public final class ResetBetMetricsUseCaseFactory(
    private val betMetricsRepository: a_2<BetMetricsRepository>
) : c_2<ResetBetMetricsUseCase> {
    /**
     * Each call builds a fresh use case from a new betMetricsRepository.get() result.
     */
    override fun get(): ResetBetMetricsUseCase {
        return newInstance(betMetricsRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betMetricsRepository: a_2<BetMetricsRepository>): ResetBetMetricsUseCaseFactory {
            return ResetBetMetricsUseCaseFactory(betMetricsRepository)
        }

        /**
         * Direct construction path for callers that already hold a repository.
         */
        public fun newInstance(betMetricsRepository: BetMetricsRepository): ResetBetMetricsUseCase {
            return ResetBetMetricsUseCase(betMetricsRepository)
        }
    }
}
