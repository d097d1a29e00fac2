package scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.ColorTokens
import scoreboard3.ScoreboardViewState.EndedViewState.EndedHorizontalViewState

/**
 * Ended-match row: home odds, then the score or a dash, then away odds.
 */
@Composable
fun ScoreboardEndedHorizontalComponent(
    viewState: EndedHorizontalViewState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(viewState.getSpacing().getValue())
    ) {
        // Both odds slots take weight 1f, so they split the leftover width equally and the middle
        // item stays centred.
        OddsContent(
            odds = viewState.getHomeOdds(),
            null,
            modifier = Modifier.weight(1f)
        )

        if (viewState.isScoreVisible()) {
            // Animations are passed as null, so scores keep the view state colours and an unscaled
            // size.
            ScoreboardScoreHorizontalComponent(
                modifier = Modifier
                    .background(
                        color = viewState.getScoreBackgroundColor(),
                        shape = RoundedCornerShape(Radius.Medium.getValue())
                    )
                    .padding(
                        vertical = Spacing.Xxsmall.getValue(),
                        horizontal = Spacing.Xsmall.getValue()
                    ),
                homeScoreViewState = viewState.getHomeScore(),
                awayScoreViewState = viewState.getAwayScore(),
                homeScoreAnimation = null,
                awayScoreAnimation = null,
                separatorScore = viewState.getSeparatorScore()
            )
        } else {
            // Placeholder keeps the middle slot filled when the score is hidden.
            Text(
                text = "-",
                color = ColorTokens.n2(MaterialTheme.colors),
                style = TextStyles.textStyle14BbCached()
            )
        }

        OddsContent(
            odds = viewState.getAwayOdds(),
            null,
            modifier = Modifier.weight(1f)
        )
    }
}
