/*
 * Holds what the footer draws: the tap id, odds, bet-count tag and caption, and the animation
 * flag.
 */
package app.resources3

import betting2.TextResource
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.tags.TagViewState

data class CytaTorFooterViewState(
    val id: String,
    val oddsViewState: BettingOddsViewState,
    val betCountTagViewState: TagViewState,
    val betCountStringViewState: TextResource,
    val withMultiplusAnimation: Boolean
)
