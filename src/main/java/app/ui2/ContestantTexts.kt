/*
 * Provides scoreboard helpers. One picks a contestant's name by team side, with a fallback for
 * empty names. The other, normalize, returns None, ended, pre-live, no-contestant and compact live
 * states unchanged. A vertical live state loses its ball indicators, both period score lists and
 * the period names, and showScore is set to false. A horizontal live state only loses its ball
 * indicators.
 */
package app.ui2

import app.scoreboard.Score
import scoreboard3.ScoreboardViewState
import scoreboard3.ScoreboardViewState.EndedState
import scoreboard3.ScoreboardViewState.LiveState.LiveCompactState
import scoreboard3.ScoreboardViewState.LiveState.LiveHorizontalState
import scoreboard3.ScoreboardViewState.LiveState.LiveNoContestantState
import scoreboard3.ScoreboardViewState.LiveState.LiveVerticalState
import scoreboard3.ScoreboardViewState.None
import scoreboard3.ScoreboardViewState.PreLiveState
import ui.style.TeamSide
import ui.style.TeamSide.Away
import ui.style.TeamSide.Home

/**
 * Home reads contestant1 and Away reads contestant2. Only an exactly empty name is replaced; for
 * example, Away with contestant2 = "" and emptyReplaceValue "TBD" gives "TBD", while a name made
 * of spaces is returned as is.
 */
fun Score.contestantNameOrDefault(
    contestantType: TeamSide,
    emptyReplaceValue: String = ""
): String = when (contestantType) {
    Home -> contestant1.ifEmpty { emptyReplaceValue }
    Away -> contestant2.ifEmpty { emptyReplaceValue }
}

/**
 * Utility to normalize the contestants in the view states.
 */
fun ScoreboardViewState.normalize(): ScoreboardViewState = when (this) {
    // No state -> nothing
    None -> this
    is EndedState -> this
    is PreLiveState -> this
    // Hides the balls and drops the period scores
    is LiveVerticalState -> copy(
        homeContestantViewState = homeContestantViewState.copy(displayBall = false),
        awayContestantViewState = awayContestantViewState.copy(displayBall = false),
        homeScoreViewState = homeScoreViewState.copy(periodScores = emptyList()),
        awayScoreViewState = awayScoreViewState.copy(periodScores = emptyList()),
        periodNames = emptyList(),
        showScore = false,
    )
    is LiveNoContestantState,
    is LiveCompactState -> this
    is LiveHorizontalState -> copy(
        homeContestantViewState = homeContestantViewState.copy(displayBall = false),
        awayContestantViewState = awayContestantViewState.copy(displayBall = false),
    )
}
