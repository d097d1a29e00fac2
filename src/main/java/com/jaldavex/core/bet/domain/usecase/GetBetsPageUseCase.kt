/*
 * Loads one page of bet history for the given range through getBetHistory, asking for Metagame and
 * Scoreboard embeds.
 */
package com.jaldavex.core.bet.domain.usecase

import bets.BetHistoryEmbedType
import com.jaldavex.core.paging.PagingRange
import repository.BetRepository

class GetBetsPageUseCase(
    private val betRepository: BetRepository
) {
    /**
     * onlyWonBets is false here; that flag is the only argument that differs from
     * GetLiveBetsPageUseCase.
     */
    suspend fun getBetsPage(pagingRange: PagingRange) =
        betRepository.getBetHistory(
            range = pagingRange,
            embedTypes = listOf(BetHistoryEmbedType.Metagame, BetHistoryEmbedType.Scoreboard),
            onlyWonBets = false
        )
}
