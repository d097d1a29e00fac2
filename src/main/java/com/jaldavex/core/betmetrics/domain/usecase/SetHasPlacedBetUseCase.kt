/*
 * Writes the given has-placed-bet flag to the repository; PlaceBetMetricsUseCase calls it with
 * true.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository

class SetHasPlacedBetUseCase(private val betMetricsRepository: BetMetricsRepository) {
    suspend fun execute(hasPlacedBet: Boolean) {
        betMetricsRepository.setHasPlacedBet(hasPlacedBet)
    }
}
