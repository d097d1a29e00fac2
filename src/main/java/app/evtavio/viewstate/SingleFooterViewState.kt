package app.evtavio.viewstate

import app.betfooter.BetFooterViewState
import valnofen.ValnofenEligibilityViewState

/**
 * Footer view state.
 */
data class SingleFooterViewState(
    val betFooterViewState: BetFooterViewState = BetFooterViewState(),
    val valnofenEligibilityViewState: ValnofenEligibilityViewState = ValnofenEligibilityViewState(),
)
