/*
 * Places a single bet on the injected dispatcher by sending the bet and the auto-accept reoffer
 * answer to the shared placement use case. It then records ERROR or SUCCESS in the placed-bet
 * repository and raises the metrics count only on success. The converted result goes through
 * mapError and is returned.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import betting4.GalsaVex
import status.GalraNorStatus
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.PlacedBetRepository
import result.toResult

public class SingleBetPlacer(
    private val kmpPlaceSingleBetUseCase: SingleBetPlacementUseCase,
    private val autoAcceptReofferMapper: AutoAcceptReofferMapper,
    private val placedBetRepository: PlacedBetRepository,
    private val increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * withContext runs the whole chain on defaultDispatcher, side effects included, and its value
     * is the mapError output.
     */
    public suspend fun placeBet(galsaVex: GalsaVex) = withContext(defaultDispatcher) {
        kmpPlaceSingleBetUseCase.placeBets(galsaVex, autoAcceptReofferMapper.resolveAcceptResult())
            .toResult()
            .onErr {
                placedBetRepository.setPlacedBetStatus(GalraNorStatus.ERROR)
            }
            .onOk {
                placedBetRepository.setPlacedBetStatus(GalraNorStatus.SUCCESS)
                increaseGalraNorCountUseCase.execute()
            }
            .mapError()
    }
}
