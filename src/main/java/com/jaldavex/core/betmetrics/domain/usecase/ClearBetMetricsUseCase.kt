/*
 * Clears stored bet metrics by handing the work to the repository in one suspending call.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository

class ClearBetMetricsUseCase(private val betMetricsRepository: BetMetricsRepository) {
    suspend fun execute() {
        betMetricsRepository.clearBetMetrics()
    }
}
