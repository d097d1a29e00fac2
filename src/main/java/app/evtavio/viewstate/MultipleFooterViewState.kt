/*
 * Groups the footer sections of a multiple bet, each defaulting to a newly built instance, with
 * the report defaulting to its multiple-bet form.
 */
package app.evtavio.viewstate

import app.betfooter.BetFooterViewState
import valnofen.ValnofenEligibilityViewState

data class MultipleFooterViewState(
    val reportViewState: EvtavioReportViewState =
        EvtavioReportViewState.MultipleBetReportViewState(),
    val betFooterViewState: BetFooterViewState = BetFooterViewState(),
    val valnofenEligibleViewState: ValnofenEligibilityViewState = ValnofenEligibilityViewState(),
)
