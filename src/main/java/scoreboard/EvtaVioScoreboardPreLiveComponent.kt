/*
 * Draws the pre-live scoreboard card: only the scoreboard, inside a rounded 1 dp border on the
 * theme background, with no timer and no goal scorers, reading the same view state as the live
 * card.
 */
package scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import scoreboard.ui.component.ScoreboardComponent
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.scoreboardPreLiveBorder

/**
 * Scoreboard pre-live component
 */
@Composable
fun EvtaVioScoreboardPreLiveComponent(
    viewState: EvtaVioScoreboardViewState,
    modifier: Modifier = Modifier
) {
    val scoreboardBoxModifier = modifier
        .fillMaxWidth()
        .background(viewState.backgroundColor)
        .padding(horizontal = Spacing.Small.value)

    // Padding comes before border, so the outline is drawn inside the padded area, inset by Small
    // at the sides, Xsmall at the top and Medium at the bottom, while the background set earlier
    // still covers the full width.
    val scoreboardBorderModifier = scoreboardBoxModifier
        .padding(
            top = Spacing.Xsmall.value,
            bottom = Spacing.Medium.value
        )
        .border(
            width = 1.dp,
            color = MaterialTheme.colors.scoreboardPreLiveBorder,
            shape = RoundedCornerShape(Radius.Medium.value)
        )

    Box(
        modifier = scoreboardBorderModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Xsmall padding keeps the scoreboard clear of the border line.
        ScoreboardComponent(
            viewState = viewState.scoreboardViewState,
            modifier = Modifier
                .padding(Spacing.Xsmall.value)
        )
    }
}
