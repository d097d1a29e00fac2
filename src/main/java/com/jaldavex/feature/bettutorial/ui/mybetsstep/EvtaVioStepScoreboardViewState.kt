/*
 * Scoreboard data for the step, defaulting to an empty date and ScoreboardViewState.None.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import scoreboard3.ScoreboardViewState

data class EvtaVioStepScoreboardViewState(
    val eventDate: String = "",
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.None
)
