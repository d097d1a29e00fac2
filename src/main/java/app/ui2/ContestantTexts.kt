package app.ui2

import app.scoreboard.Score
import scoreboard3.ScoreboardViewState
import scoreboard3.ScoreboardViewState.Ended.EndedHorizontalViewState
import scoreboard3.ScoreboardViewState.Ended.EndedNoContestantViewState
import scoreboard3.ScoreboardViewState.Ended.EndedVerticalState
import scoreboard3.ScoreboardViewState.Live.LiveCompactState
import scoreboard3.ScoreboardViewState.Live.LiveState
import scoreboard3.ScoreboardViewState.Live.NoContestantState
import scoreboard3.ScoreboardViewState.Live.PreLiveState
import scoreboard3.ScoreboardViewState.NoneState
import scoreboard3.ScoreboardViewState.PreLive.PreLiveCompactState
import scoreboard3.ScoreboardViewState.PreLive.PreLiveHorizontalState
import scoreboard3.ScoreboardViewState.PreLive.PreLiveNoContestantState
import ui.style.TeamSide
import ui.style.TeamSide.Away
import ui.style.TeamSide.Home

/**
 * Returns the chosen side's contestant name, or emptyReplaceValue when that name has zero length.
 * With the default, an empty name stays empty.
 */
fun Score.contestantNameOrDefault(
    contestantType: TeamSide,
    emptyReplaceValue: String = ""
): String = when (contestantType) {
    // Home reads contestant1 and Away reads contestant2. ifEmpty only checks for zero length, so a
    // name of spaces is returned as is.
    Home -> contestant1.ifEmpty { emptyReplaceValue }
    Away -> contestant2.ifEmpty { emptyReplaceValue }
}

/**
 * Utility to normalize the contestants in the view states.
 */
fun ScoreboardViewState.normalize(): ScoreboardViewState = when (this) {
    // No state -> nothing
    NoneState -> this
    is EndedHorizontalViewState,
    is EndedNoContestantViewState,
    is EndedVerticalState -> this
    is PreLiveHorizontalState,
    is PreLiveNoContestantState,
    is PreLiveCompactState -> this
    // Hides the balls and drops the period scores
    is PreLiveState -> withContestants(
        home.copy(displayBall = false),
        away.copy(displayBall = false),
        homeScore.copy(periodScores = emptyList()),
        awayScore.copy(periodScores = emptyList()),
        emptyList(),
        false
    )
    is NoContestantState,
    is LiveCompactState -> this
    is LiveState -> copy(displayBall = false)
}
