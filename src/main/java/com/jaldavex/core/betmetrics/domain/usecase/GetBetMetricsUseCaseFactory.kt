/*
 * Creates GetBetMetricsUseCase for Dagger; the provider stays unresolved until get, which fetches
 * a repository and forwards it to newInstance.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository
import dagger.internal.Factory
import javax.inject.Provider

public final class GetBetMetricsUseCaseFactory(
    private val betMetricsRepository: Provider<BetMetricsRepository>
) : Factory<GetBetMetricsUseCase> {
    override fun get(): GetBetMetricsUseCase {
        // Because the provider is resolved on each call, every returned use case holds whatever
        // repository the provider supplies at that moment.
        return newInstance(betMetricsRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betMetricsRepository: Provider<BetMetricsRepository>): GetBetMetricsUseCaseFactory {
            return GetBetMetricsUseCaseFactory(betMetricsRepository)
        }

        public fun newInstance(betMetricsRepository: BetMetricsRepository): GetBetMetricsUseCase {
            return GetBetMetricsUseCase(betMetricsRepository)
        }
    }
}
