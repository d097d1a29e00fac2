/*
 * Dagger factory for ClearBetMetricsUseCase: create wraps a repository provider, and each get
 * resolves it and passes the result to newInstance, which only calls the constructor.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import dagger.internal.Factory
import javax.inject.Provider

public final class ClearBetMetricsUseCaseFactory(
    private val betMetricsRepository: Provider<BetMetricsRepository>
) : Factory<ClearBetMetricsUseCase> {
    override fun get(): ClearBetMetricsUseCase {
        return newInstance(betMetricsRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betMetricsRepository: Provider<BetMetricsRepository>): ClearBetMetricsUseCaseFactory {
            return ClearBetMetricsUseCaseFactory(betMetricsRepository)
        }

        /**
         * Usable directly when a repository is already at hand, without going through a provider.
         */
        public fun newInstance(betMetricsRepository: BetMetricsRepository): ClearBetMetricsUseCase {
            return ClearBetMetricsUseCase(betMetricsRepository)
        }
    }
}
