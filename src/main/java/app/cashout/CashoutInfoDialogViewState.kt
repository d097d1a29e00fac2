/*
 * Immutable dialog content: ready-formatted strings, a title icon and nested market and scoreboard
 * view states.
 */
package app.cashout

import androidx.annotation.DrawableRes
import app.evtavio.viewstate.MarketViewState
import scoreboard.EvtaVioScoreboardViewState

data class CashoutInfoDialogViewState(
    val titleText: String,
    @DrawableRes val titleDrawable: Int,
    val secondTitleText: String,
    val explanation: String,
    val stake: String,
    val winningsLabel: String,
    val winningsValue: String,
    val cashOutButtonText: String,
    val thirdTitleText: String,
    val secondExplanation: String,
    val buttonText: String,
    val marketViewState: MarketViewState,
    val scoreboardViewState: EvtaVioScoreboardViewState
)
