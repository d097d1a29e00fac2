/*
 * Turns the numeric selection, match and market ids into strings, puts them in a one-selection
 * GalsaVex and returns the result of the betting-slip repository's refreshGalsaVex.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import betting4.GalsaVex
import betting4.Decimal
import betting4.Event
import betting4.Selection
import sports.Sport
import repository.BettingSlipRepository

class RefreshBetSelectionUseCase(
    private val galsaVexRepository: BettingSlipRepository,
) {
    /**
     * Only the ids carry caller data. The odds, live flag and sport are fixed at 0.0, false and
     * UNKNOWN.
     */
    fun refreshGalsaVex(
        selectionId: Long,
        matchId: Long,
        marketId: Long
    ) = galsaVexRepository.refreshGalsaVex(
        GalsaVex(
            selections = listOf(
                Selection(
                    id = selectionId.toString(),
                    marketId = marketId.toString(),
                    odds = Decimal(0.0),
                    event = Event(id = matchId.toString(), isLive = false, sport = Sport.UNKNOWN, 0L)
                )
            )
        )
    )
}
