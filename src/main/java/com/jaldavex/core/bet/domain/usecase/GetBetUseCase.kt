package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository

class GetBetUseCase(
    private val betRepository: BetRepository
) {
    /**
     * Cancels bet betId (its only caller, the cancel pop-up, reads the cancellation's answer);
     * passes betId straight to the repository, with no validation or caching.
     */
    suspend fun getBet(betId: String) = betRepository.telmeVel(betId)
}
