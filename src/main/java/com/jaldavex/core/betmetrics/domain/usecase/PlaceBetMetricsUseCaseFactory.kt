/*
 * Dagger factory for PlaceBetMetricsUseCase, which needs two dependencies: a metrics repository
 * and a SetHasPlacedBetUseCase. create only stores both providers; get resolves each one and
 * passes them to newInstance, which calls the constructor.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import dagger.internal.Factory
import javax.inject.Provider

public final class PlaceBetMetricsUseCaseFactory(
    private val betMetricsRepository: Provider<BetMetricsRepository>,
    private val setHasPlacedBetUseCase: Provider<SetHasPlacedBetUseCase>
) : Factory<PlaceBetMetricsUseCase> {
    override fun get(): PlaceBetMetricsUseCase {
        // Both providers are resolved on every get, in argument order: the repository first, then
        // the flag use case.
        return newInstance(betMetricsRepository.get(), setHasPlacedBetUseCase.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            betMetricsRepository: Provider<BetMetricsRepository>,
            setHasPlacedBetUseCase: Provider<SetHasPlacedBetUseCase>
        ): PlaceBetMetricsUseCaseFactory {
            return PlaceBetMetricsUseCaseFactory(betMetricsRepository, setHasPlacedBetUseCase)
        }

        public fun newInstance(
            betMetricsRepository: BetMetricsRepository,
            setHasPlacedBetUseCase: SetHasPlacedBetUseCase
        ): PlaceBetMetricsUseCase {
            return PlaceBetMetricsUseCase(betMetricsRepository, setHasPlacedBetUseCase)
        }
    }
}
