/*
 * Holds the id, display name and odds display state for one market selection.
 */
package app.market.selection

import com.jaldavex.tactics.odds.BettingOddsViewState

data class MarketSelectionViewState(val selectionId: Long, val name: String, val oddsViewState: BettingOddsViewState)
