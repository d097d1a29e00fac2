/*
 * Places a system bet the same way SingleBetPlacer places single bets. On the injected dispatcher
 * it sends the bet and the auto-accept reoffer answer to the system placement use case. It then
 * records ERROR or SUCCESS in the placed-bet repository, raises the metrics count only on success,
 * and returns the mapError output.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import betting4.GalsaVex
import status.GalraNorStatus
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SystemBetPlacementUseCase
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.PlacedBetRepository
import result.toResult

public class SystemBetPlacer(
    private val kmpPlaceSystemBetUseCase: SystemBetPlacementUseCase,
    private val autoAcceptReofferMapper: AutoAcceptReofferMapper,
    private val placedBetRepository: PlacedBetRepository,
    private val increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
    private val defaultDispatcher: CoroutineDispatcher
) {

    public suspend fun placeBet(galsaVex: GalsaVex) = withContext(defaultDispatcher) {
        // The reoffer answer is resolved fresh on every call, before the request is sent.
        kmpPlaceSystemBetUseCase
            .placeSystemBet(galsaVex, autoAcceptReofferMapper.resolveAcceptResult())
            .toResult()
            .onErr {
                // A failure stores ERROR and leaves the metrics count unchanged.
                placedBetRepository.setPlacedBetStatus(GalraNorStatus.ERROR)
            }
            .onOk {
                // SUCCESS is stored before the count rises. onErr and onOk return the same result,
                // so mapError receives it unchanged.
                placedBetRepository.setPlacedBetStatus(GalraNorStatus.SUCCESS)
                increaseGalraNorCountUseCase.execute()
            }
            .mapError()
    }
}
