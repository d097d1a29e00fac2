/*
 * Gathers what one selection row shows: its background drawable, scoreboard, market and super-sub
 * message, plus a nullable match id.
 */
package app.evtavio.viewstate

import androidx.annotation.DrawableRes
import evtavio.ui.EvtaVioSelectionSuperSubViewState
import scoreboard.EvtaVioScoreboardViewState

data class SelectionItemViewState(
    val matchId: Long?,
    @DrawableRes val backgroundRes: Int,
    val evtaVioScoreboardViewState: EvtaVioScoreboardViewState,
    val marketViewState: MarketViewState,
    val superSubMessageViewState: EvtaVioSelectionSuperSubViewState,
)
