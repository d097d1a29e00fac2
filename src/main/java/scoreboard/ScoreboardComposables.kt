/*
 * Keeps three composable lambdas for scoreboard text and hands them out through getter functions,
 * so every call to a getter returns the same lambda instance held by the object. Two of them draw
 * each name in a goal scorer list as its own Text, in list order, with the scoreboard color and
 * style. The third draws a centered two-line block: the penalty shootout label above a given
 * title.
 */
package scoreboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import designsystem.scoreboardTextColor
import designsystem.scoreboardTextStyle
import compose.text.stringResourceWithPreview
import strings.MyBetsStrings

object ScoreboardComposables {

    /**
     * Emits one Text per entry with no container of its own, so the caller's layout arranges them;
     * an empty list draws nothing.
     */
    private val homeGoalScorersLambda: @Composable (List<String>) -> Unit = { homeGoalScorerViewStates ->
        for (goalScorer in homeGoalScorerViewStates) {
            Text(
                text = goalScorer,
                color = MaterialTheme.colors.scoreboardTextColor,
                style = scoreboardTextStyle,
            )
        }
    }

    /**
     * Fills the parent's width with extra-small horizontal padding, and both lines are centered
     * across that width.
     */
    private val rowLambda: @Composable (String) -> Unit = { tabTitle ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Xsmall.size),
        ) {
            Text(
                text = stringResourceWithPreview(MyBetsStrings.penaltyShootout, "T.A.B"),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.scoreboardTextColor,
                style = scoreboardTextStyle,
                textAlign = TextAlign.Center,
            )
            Text(
                text = tabTitle,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.scoreboardTextColor,
                style = scoreboardTextStyle,
                textAlign = TextAlign.Center,
                )
        }
    }

    private val awayGoalScorersLambda: @Composable (List<String>) -> Unit = { awayGoalScorerViewStates ->
        for (goalScorer in awayGoalScorerViewStates) {
            Text(
                text = goalScorer,
                color = MaterialTheme.colors.scoreboardTextColor,
                style = scoreboardTextStyle,
            )
        }
    }

    fun getHomeGoalScorersLambda(): @Composable (List<String>) -> Unit = homeGoalScorersLambda

    fun getRowLambda(): @Composable (String) -> Unit = rowLambda

    fun getAwayGoalScorersLambda(): @Composable (List<String>) -> Unit = awayGoalScorersLambda
}
