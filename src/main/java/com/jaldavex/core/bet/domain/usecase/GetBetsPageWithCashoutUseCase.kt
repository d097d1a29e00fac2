/*
 * Loads one page of bets for the range through getBets rather than getBetHistory, asking for
 * Metagame, Scoreboard and CashoutOffer embeds, and sets no won-bets flag.
 */
package com.jaldavex.core.bet.domain.usecase

import app.bets2.BetCategoryExtended
import com.jaldavex.core.paging.PagingRange
import repository.BetRepository

class GetBetsPageWithCashoutUseCase(
    private val betRepository: BetRepository
) {
    suspend fun getBetsPageWithCashout(pagingRange: PagingRange) =
        betRepository.getBets(
            range = pagingRange,
            embedTypes = listOf(
                BetCategoryExtended.Metagame,
                BetCategoryExtended.Scoreboard,
                BetCategoryExtended.CashoutOffer
            )
        )
}
