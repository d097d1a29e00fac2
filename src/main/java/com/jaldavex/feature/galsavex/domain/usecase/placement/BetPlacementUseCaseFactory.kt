/*
 * Builds SystemBetPlacer objects for Dagger through the Factory interface. The class stores one
 * Provider for each of the placer's five dependencies. get() resolves every provider and passes
 * the results to newBetPlacementUseCase, which calls the SystemBetPlacer constructor in the same
 * parameter order. create() only wraps the five providers into a factory.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import repository.PlacedBetRepository

/**
 * The providers are read only inside get(), so building this factory creates none of the
 * dependencies.
 */
public class BetPlacementUseCaseFactory(
    private val kmpPlaceSystemBetUseCase: Provider<SystemBetPlacementUseCase>,
    private val autoAcceptReofferMapper: Provider<AutoAcceptReofferMapper>,
    private val placedBetRepository: Provider<PlacedBetRepository>,
    private val increaseGalraNorCountUseCase: Provider<PlaceBetMetricsUseCase>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<SystemBetPlacer> {

    /**
     * Each call asks every provider for an instance once, so each call constructs a new
     * SystemBetPlacer, though a provider may still hand back a shared instance.
     */
    override fun get(): SystemBetPlacer =
        newBetPlacementUseCase(
            kmpPlaceSystemBetUseCase.get(),
            autoAcceptReofferMapper.get(),
            placedBetRepository.get(),
            increaseGalraNorCountUseCase.get(),
            defaultDispatcher.get()
        )

    public companion object {
        // @JvmStatic lets Java callers call create on the class itself instead of through
        // Companion.
        @JvmStatic
        public fun create(
            kmpPlaceSystemBetUseCase: Provider<SystemBetPlacementUseCase>,
            autoAcceptReofferMapper: Provider<AutoAcceptReofferMapper>,
            placedBetRepository: Provider<PlacedBetRepository>,
            increaseGalraNorCountUseCase: Provider<PlaceBetMetricsUseCase>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): BetPlacementUseCaseFactory =
            BetPlacementUseCaseFactory(
                kmpPlaceSystemBetUseCase,
                autoAcceptReofferMapper,
                placedBetRepository,
                increaseGalraNorCountUseCase,
                defaultDispatcher
            )

        // Takes resolved instances rather than providers, so a placer can be built directly
        // without Provider wrappers.
        public fun newBetPlacementUseCase(
            kmpPlaceSystemBetUseCase: SystemBetPlacementUseCase,
            autoAcceptReofferMapper: AutoAcceptReofferMapper,
            placedBetRepository: PlacedBetRepository,
            increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
            defaultDispatcher: CoroutineDispatcher,
        ): SystemBetPlacer =
            SystemBetPlacer(
                kmpPlaceSystemBetUseCase,
                autoAcceptReofferMapper,
                placedBetRepository,
                increaseGalraNorCountUseCase,
                defaultDispatcher
            )
    }
}
