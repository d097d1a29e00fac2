/*
 * Builds SingleBetPlacer objects for Dagger from five javax.inject Providers, one for each
 * constructor argument. create only stores the Providers and resolves none of them. get asks each
 * Provider for a value in constructor order and hands them to newInstance. newInstance calls the
 * constructor directly, so every get call yields a new SingleBetPlacer.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import repository.PlacedBetRepository

public class SingleBetPlacerProvider(
    private val kmpPlaceSingleBetUseCase: Provider<SingleBetPlacementUseCase>,
    private val autoAcceptReofferMapper: Provider<AutoAcceptReofferMapper>,
    private val placedBetRepository: Provider<PlacedBetRepository>,
    private val increaseGalraNorCountUseCase: Provider<PlaceBetMetricsUseCase>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<SingleBetPlacer> {
  /**
   * Every Provider is called again on each invocation, so whether placers share dependencies
   * depends on how those Providers are scoped.
   */
  public override fun `get`(): SingleBetPlacer = newInstance(kmpPlaceSingleBetUseCase.`get`(),
      autoAcceptReofferMapper.`get`(), placedBetRepository.`get`(),
      increaseGalraNorCountUseCase.`get`(), defaultDispatcher.`get`())

  public companion object {
    @JvmStatic
    public fun create(kmpPlaceSingleBetUseCase: Provider<SingleBetPlacementUseCase>,
        autoAcceptReofferMapper: Provider<AutoAcceptReofferMapper>,
        placedBetRepository: Provider<PlacedBetRepository>,
        increaseGalraNorCountUseCase: Provider<PlaceBetMetricsUseCase>,
        defaultDispatcher: Provider<CoroutineDispatcher>): SingleBetPlacerProvider =
        SingleBetPlacerProvider(kmpPlaceSingleBetUseCase, autoAcceptReofferMapper,
        placedBetRepository, increaseGalraNorCountUseCase,
        defaultDispatcher)

    // Takes dependencies that are already resolved, so a caller holding the objects can build a
    // placer without any Provider.
    public fun newInstance(kmpPlaceSingleBetUseCase: SingleBetPlacementUseCase,
        autoAcceptReofferMapper: AutoAcceptReofferMapper, placedBetRepository: PlacedBetRepository,
        increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
        defaultDispatcher: CoroutineDispatcher): SingleBetPlacer = SingleBetPlacer(kmpPlaceSingleBetUseCase,
        autoAcceptReofferMapper, placedBetRepository, increaseGalraNorCountUseCase,
        defaultDispatcher)
  }
}
