/*
 * Builds MarketTooltipRepositoryImpl instances for dependency injection. create wraps the two
 * providers in a factory, and get() resolves both providers and passes them to newRepository.
 * newRepository builds the repository from instances that are already resolved.
 */
package com.jaldavex.feature.markettooltip.data.repository

import com.jaldavex.feature.markettooltip.data.api.grpc.MarketTooltipRepository
import dagger.internal.Factory
import error.logging.RemoteLogger
import javax.inject.Provider

class MarketTooltipRepositoryFactory(
    private val tooltipGrpcClient: Provider<MarketTooltipRepository>,
    private val remoteLogger: Provider<RemoteLogger>,
) : Factory<MarketTooltipRepositoryImpl> {
    /**
     * Both providers are resolved on every call and nothing is cached here, so each get() returns
     * a new repository.
     */
    override fun get() = newRepository(
        tooltipGrpcClient.get(),
        remoteLogger.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            tooltipGrpcClient: Provider<MarketTooltipRepository>,
            remoteLogger: Provider<RemoteLogger>,
        ) = MarketTooltipRepositoryFactory(
            tooltipGrpcClient,
            remoteLogger,
        )

        fun newRepository(
            tooltipGrpcClient: MarketTooltipRepository,
            remoteLogger: RemoteLogger,
        ) = MarketTooltipRepositoryImpl(
            tooltipGrpcClient,
            remoteLogger,
        )
    }
}
