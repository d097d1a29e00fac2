package scoreboardclosed

import scoreboard3.ScoreViewState
import scoreboard3.ScoreboardContestantViewState
import scoreboard3.ScoreboardViewState
import scoreboard3.ScoreboardViewState.EndedState
import scoreboard3.ScoreboardViewState.LiveState
import ui.style.MatchResult

/**
 * The scoreboard of a live match that has closed: a live state becomes the matching ended state,
 * with the same contestants and scores. The compact live state has no ended form and, like every
 * state that is not live, is kept as it is.
 */
fun toClosedScoreboard(viewState: ScoreboardViewState): ScoreboardViewState = when (viewState) {
    is LiveState.LiveNoContestantState -> EndedState.EndedNoContestantState(
        eventName = viewState.eventName,
        scoreboardStyle = viewState.scoreboardStyle,
    )
    is LiveState.LiveHorizontalState -> EndedState.EndedHorizontalState(
        homeContestantViewState = viewState.homeContestantViewState.toEnded(),
        awayContestantViewState = viewState.awayContestantViewState.toEnded(),
        homeScoreViewState = viewState.homeScoreViewState,
        awayScoreViewState = viewState.awayScoreViewState,
        // The away score wins only when it says so; otherwise the home score is shown as the winner's.
        winnerScoreViewState = if (viewState.awayScoreViewState.result == MatchResult.Win) {
            viewState.awayScoreViewState
        } else {
            viewState.homeScoreViewState
        },
        scoreAndContestantSpace = viewState.scoreAndContestantSpace,
        showScore = viewState.showScore,
    )
    is LiveState.LiveVerticalState -> EndedState.EndedVerticalState(
        homeContestantViewState = viewState.homeContestantViewState.toEnded(),
        awayContestantViewState = viewState.awayContestantViewState.toEnded(),
        homeScoreViewState = viewState.homeScoreViewState,
        awayScoreViewState = viewState.awayScoreViewState,
        periodNames = viewState.periodNames,
        showScore = viewState.showScore,
    )
    else -> viewState
}

private fun ScoreboardContestantViewState.Live.toEnded() = ScoreboardContestantViewState.Ended(
    name = name,
    type = type,
    style = style,
    logoViewState = logoViewState,
    scoreboardStyle = scoreboardStyle,
)
