/*
 * Returns whatever the repository's getBetMetrics yields, with the return type inferred from that
 * call.
 */
package com.jaldavex.core.betmetrics.domain.usecase

import betmetrics.BetMetricsRepository

class GetBetMetricsUseCase(private val betMetricsRepository: BetMetricsRepository) {
    suspend fun execute() = betMetricsRepository.getBetMetrics()
}
