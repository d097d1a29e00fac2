/*
 * Resets the stored metric by writing 0L through setBetMetricsValue rather than calling
 * clearBetMetrics.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository

class ResetBetMetricsUseCase(private val betMetricsRepository: BetMetricsRepository) {
    suspend fun execute() {
        betMetricsRepository.setBetMetricsValue(0L)
    }
}
