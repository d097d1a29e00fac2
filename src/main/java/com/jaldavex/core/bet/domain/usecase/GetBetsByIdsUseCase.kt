/*
 * Sends the given bet ids to getCashouts, wrapped as the sole element of an outer list.
 */
package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository

class GetBetsByIdsUseCase(
    private val betRepository: BetRepository
) {
    suspend fun getBetsByIds(betIds: List<String>) = betRepository.getCashouts(listOf(betIds))
}
