package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository

class GetBetSummaryUseCase(
    private val betRepository: BetRepository
) {
    /**
     * Fetches one bet by id through getBetWithMetagame, passing the id unchanged.
     */
    suspend fun getBetSummary(betId: String) = betRepository.getBetWithMetagame(betId)
}
