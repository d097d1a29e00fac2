/*
 * Bundles what the scoreboard cards read; with all defaults it means no scoreboard, no timer, a
 * hidden title, default goal scorers and not a share screen.
 */
package scoreboard

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import betting2.Visibility
import designsystem.scoreboardBackground
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState

/**
 * View state model for scoreboard
 */
data class EvtaVioScoreboardViewState(
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.None,
    val scoreboardTimerViewState: ScoreboardTimerViewState = ScoreboardTimerViewState.NoTimer,
    val scoreboardTitleViewState: Visibility = Visibility.Gone,
    val goalScorerViewState: GoalScorerViewState = GoalScorerViewState(),
    val isShareScreen: Boolean = false
) {
    /**
     * Because it is declared in the body, it takes no part in equals, copy or toString, and
     * because its getter is composable it can only be read during composition.
     */
    val backgroundColor: Color
        @Composable get() = MaterialTheme.colors.scoreboardBackground
}
