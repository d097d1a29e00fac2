package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import mo0.c_2
import vq0.a_2

public final class PlaceBetMetricsUseCaseFactory(
    private val betMetricsRepository: a_2<BetMetricsRepository>,
    private val setHasPlacedBetUseCase: a_2<SetHasPlacedBetUseCase>
) : c_2<PlaceBetMetricsUseCase> {
    /**
     * Resolves both dependencies on every call, so no use case instance is shared between calls.
     */
    override fun get(): PlaceBetMetricsUseCase {
        return newInstance(betMetricsRepository.get(), setHasPlacedBetUseCase.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            betMetricsRepository: a_2<BetMetricsRepository>,
            setHasPlacedBetUseCase: a_2<SetHasPlacedBetUseCase>
        ): PlaceBetMetricsUseCaseFactory {
            return PlaceBetMetricsUseCaseFactory(betMetricsRepository, setHasPlacedBetUseCase)
        }

        /**
         * Arguments go in the same order as the PlaceBetMetricsUseCase constructor.
         */
        public fun newInstance(
            betMetricsRepository: BetMetricsRepository,
            setHasPlacedBetUseCase: SetHasPlacedBetUseCase
        ): PlaceBetMetricsUseCase {
            return PlaceBetMetricsUseCase(betMetricsRepository, setHasPlacedBetUseCase)
        }
    }
}
