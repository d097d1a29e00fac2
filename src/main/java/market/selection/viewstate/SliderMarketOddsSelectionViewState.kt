/*
 * Holds one slider stop: its label, the ids reported on tap, and its odds.
 */
package market.selection.viewstate

import com.jaldavex.tactics.odds.BettingOddsViewState

data class SliderMarketOddsSelectionViewState(
    val marketId: Long,
    val selectionId: Long,
    val sliderValue: String,
    val oddsViewState: BettingOddsViewState
)
