/*
 * Builds PlaceGalsaVexUseCase for dependency injection from five providers. create only stores
 * them, and each get resolves every provider and passes the values to newInstance, which calls the
 * constructor in the same argument order. No instance is cached, so each get returns a new use
 * case.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import repository.PlacedBetRepository

public class PlaceGalsaVexUseCaseFactory(
    private val kmpPlaceMultipleBetUseCase: Provider<MultipleBetPlacementUseCase>,
    private val autoAcceptReofferMapper: Provider<AutoAcceptReofferMapper>,
    private val placedBetRepository: Provider<PlacedBetRepository>,
    private val increaseGalraNorCountUseCase: Provider<PlaceBetMetricsUseCase>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<PlaceGalsaVexUseCase> {
    /**
     * Providers are resolved here on every call, not when the factory is created, so whatever
     * instances they return at this point go into the use case.
     */
    override fun `get`(): PlaceGalsaVexUseCase = newInstance(
        kmpPlaceMultipleBetUseCase.`get`(),
        autoAcceptReofferMapper.`get`(),
        placedBetRepository.`get`(),
        increaseGalraNorCountUseCase.`get`(),
        defaultDispatcher.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            kmpPlaceMultipleBetUseCase: Provider<MultipleBetPlacementUseCase>,
            autoAcceptReofferMapper: Provider<AutoAcceptReofferMapper>,
            placedBetRepository: Provider<PlacedBetRepository>,
            increaseGalraNorCountUseCase: Provider<PlaceBetMetricsUseCase>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): PlaceGalsaVexUseCaseFactory = PlaceGalsaVexUseCaseFactory(kmpPlaceMultipleBetUseCase,
                autoAcceptReofferMapper, placedBetRepository, increaseGalraNorCountUseCase,
                defaultDispatcher)

        // Arguments go positionally into the constructor, so their order here must follow
        // PlaceGalsaVexUseCase's parameter list.
        @JvmStatic
        public fun newInstance(
            kmpPlaceMultipleBetUseCase: MultipleBetPlacementUseCase,
            autoAcceptReofferMapper: AutoAcceptReofferMapper,
            placedBetRepository: PlacedBetRepository,
            increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
            defaultDispatcher: CoroutineDispatcher,
        ): PlaceGalsaVexUseCase = PlaceGalsaVexUseCase(kmpPlaceMultipleBetUseCase,
                autoAcceptReofferMapper, placedBetRepository, increaseGalraNorCountUseCase,
                defaultDispatcher)
    }
}
