/*
 * Loads one page of bet history with Metagame and Scoreboard embeds, like GetBetsPageUseCase.
 */
package com.jaldavex.core.bet.domain.usecase

import bets.BetHistoryEmbedType
import com.jaldavex.core.paging.PagingRange
import repository.BetRepository

class GetLiveBetsPageUseCase(
    private val betRepository: BetRepository
) {
    /**
     * Passes onlyWonBets as true, the one argument that differs from GetBetsPageUseCase.
     */
    suspend fun getLiveBetsPage(pagingRange: PagingRange) =
        betRepository.getBetHistory(
            range = pagingRange,
            embedTypes = listOf(BetHistoryEmbedType.Metagame, BetHistoryEmbedType.Scoreboard),
            onlyWonBets = true
        )
}
