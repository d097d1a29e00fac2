/*
 * Records a placed bet by setting the placed-bet flag, then calling onBetPlaced.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository

class PlaceBetMetricsUseCase(private val betMetricsRepository: BetMetricsRepository, private val setHasPlacedBetUseCase: SetHasPlacedBetUseCase) {
    suspend fun execute() {
        // Runs first; if it throws, onBetPlaced is never reached.
        setHasPlacedBetUseCase.execute(hasPlacedBet = true)
        betMetricsRepository.onBetPlaced()
    }
}
