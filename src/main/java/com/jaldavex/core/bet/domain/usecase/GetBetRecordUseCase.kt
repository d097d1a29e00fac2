/*
 * Fetches one bet by id through the repository's getBet, adding no logic.
 */
package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository

class GetBetRecordUseCase(
    private val betRepository: BetRepository
) {
    suspend fun getBetRecord(betId: String) = betRepository.getBet(betId)
}
