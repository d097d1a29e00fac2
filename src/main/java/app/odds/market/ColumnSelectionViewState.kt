/*
 * Bundles a sub-market id and selection id with their odds display state.
 */
package app.odds.market

import com.jaldavex.tactics.odds.BettingOddsViewState

data class ColumnSelectionViewState(
    val subMarketId: Long,
    val selectionId: Long,
    val oddsViewState: BettingOddsViewState
)
