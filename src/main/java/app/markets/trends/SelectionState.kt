/*
 * Two UI states for a market cell, both carrying odds view state: Empty is keyed by event id, Main
 * by selection id plus suspension.
 */
package app.markets.trends

import com.jaldavex.tactics.odds.BettingOddsViewState

sealed interface SelectionState {
    val oddsViewState: BettingOddsViewState

    data class Empty(val eventId: Long, override val oddsViewState: BettingOddsViewState) : SelectionState
    data class Main(val selectionId: Long, override val oddsViewState: BettingOddsViewState, val isSuspended: Boolean) :
        SelectionState
}
