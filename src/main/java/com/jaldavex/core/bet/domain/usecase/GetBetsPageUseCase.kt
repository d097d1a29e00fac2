package com.jaldavex.core.bet.domain.usecase

import app.bets2.BetCategory
import com.jaldavex.core.paging.PagingRange
import repository.BetRepository

class GetBetsPageUseCase(
    private val betRepository: BetRepository
) {
    /**
     * Non-live page of Metagame and Scoreboard bets; GetLiveBetsPageUseCase differs only in
     * forLive.
     */
    suspend fun getBetsPage(pagingRange: PagingRange) =
        betRepository.getBetsPage(
            pagingRange = pagingRange,
            inclusiveBetCategories = listOf(BetCategory.Metagame, BetCategory.Scoreboard),
            forLive = false
        )
}
