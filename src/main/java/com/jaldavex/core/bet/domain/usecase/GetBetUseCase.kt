package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository

class GetBetUseCase(
    private val betRepository: BetRepository
) {
    /**
     * Passes betId straight to the repository, with no validation or caching.
     */
    suspend fun getBet(betId: String) = betRepository.getBet(betId)
}
