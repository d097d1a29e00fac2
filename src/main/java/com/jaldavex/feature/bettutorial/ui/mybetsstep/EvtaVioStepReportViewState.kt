/*
 * Text fields for the step's bet report, each empty by default.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

data class EvtaVioStepReportViewState(
    val stake: String = "",
    val winningsLabel: String = "",
    val winningsValue: String = ""
)
