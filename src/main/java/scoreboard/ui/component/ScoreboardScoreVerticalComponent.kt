/*
 * Renders a total score as a small rounded box with the home score stacked above the away score,
 * both centered. The highlighted flag switches the box background between bgElem3 and bgElem2 and
 * also changes the text color. The text style always comes from each side's view state.
 */
package scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.bgElem2
import app.text.style.bgElem3
import app.text.style.textPrimary
import com.jaldavex.compose.extensions.withTestTag
import scoreboard3.ScoreViewState
import ui.shape.ScoreboardThemeColors

@Composable
fun ScoreboardScoreVerticalComponent(
    homeScoreViewState: ScoreViewState.PeriodScore,
    awayScoreViewState: ScoreViewState.PeriodScore,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    val testTag = "ScoreboardScore"
    // Modifier order matters here. The caller's modifier applies first. The background is drawn
    // before the padding, so it fills the padded area. The test tag covers the whole box.
    Column(
        modifier = modifier
            .background(
                color = if (highlighted) MaterialTheme.colors.bgElem3 else MaterialTheme.colors.bgElem2,
                shape = ScoreboardThemeColors.shape(Radius.Medium.dp),
            )
            .padding(Spacing.Xxsmall.dp)
            .withTestTag(testTag),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When highlighted, both scores use textPrimary; otherwise each side picks its own color
        // through getScoreTextColor.
        Text(
            text = homeScoreViewState.score,
            color = if (highlighted) MaterialTheme.colors.textPrimary else homeScoreViewState.getScoreTextColor(),
            style = homeScoreViewState.textStyle,
        )

        Text(
            text = awayScoreViewState.score,
            color = if (highlighted) MaterialTheme.colors.textPrimary else awayScoreViewState.getScoreTextColor(),
            style = awayScoreViewState.textStyle,
        )
    }
}
