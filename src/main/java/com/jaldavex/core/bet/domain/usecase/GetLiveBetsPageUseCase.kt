package com.jaldavex.core.bet.domain.usecase

import app.bets2.BetCategory
import com.jaldavex.core.paging.PagingRange
import repository.BetRepository

class GetLiveBetsPageUseCase(
    private val betRepository: BetRepository
) {
    /**
     * Same categories as GetBetsPageUseCase with forLive true; keep both lists in step.
     */
    suspend fun getLiveBetsPage(pagingRange: PagingRange) =
        betRepository.getBetsPage(
            pagingRange = pagingRange,
            inclusiveBetCategories = listOf(BetCategory.Metagame, BetCategory.Scoreboard),
            forLive = true
        )
}
