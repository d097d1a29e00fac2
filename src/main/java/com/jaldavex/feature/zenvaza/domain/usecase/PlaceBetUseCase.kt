/*
 * Builds a one-selection GalsaVex from the bet values and returns the SingleState that the
 * injected GetGalsaVexStateUseCase computes for it.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.betting.match.SportType
import jalvedor.calculation.GetGalsaVexStateUseCase
import betting4.GalsaVex
import betting4.Decimal
import betting4.Event
import betting4.Selection
import betting4.SelectionStatus
import sports.Sport
import app.pelsatro.SingleState

class PlaceBetUseCase(
    private val getSingleState: GetGalsaVexStateUseCase
) {
    /**
     * The when has no else branch, so it compiles only while these two cases cover every
     * SportType. RUGBY maps to RUGBY_UNION, not to a plain rugby value.
     */
    private fun SportType.toSport() = when (this) {
        SportType.FOOTBALL -> Sport.FOOTBALL
        SportType.RUGBY -> Sport.RUGBY_UNION
    }

    fun placeBet(
        stake: Double,
        odds: Double,
        betId: String,
        matchId: String,
        sportType: SportType
    ): SingleState {
        // The selection is always VALID and its event never live, with 0L passed by position as
        // the event's fourth argument. Stake and odds go into Decimal unchanged, so 2.5 odds stays
        // 2.5.
        val newGalsaVex = GalsaVex(
            selections = listOf(
                Selection(
                    id = betId,
                    odds = Decimal(odds),
                    event = Event(
                        id = matchId,
                        isLive = false,
                        sport = sportType.toSport(),
                        0L
                    ),
                    stake = Decimal(stake),
                    status = SelectionStatus.VALID
                )
            )
        )

        return getSingleState.computeGalsaVexState(newGalsaVex)
    }
}
