/*
 * Renders the live scoreboard card: a full-width, background-coloured area holding a 1 dp rounded
 * border. The event timer goes to SurroundingBox as its surrounded content, and the scoreboard
 * plus goal scorers go in as its main content. All three parts read from the same
 * EvtaVioScoreboardViewState, and the background and border colours come from the current
 * MaterialTheme.
 */
package scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.surroundingbox.BorderState
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.surroundingbox.SurroundingBox
import scoreboard.ui.component.ScoreboardComponent
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.scoreboardLiveBorder

@Composable
fun EvtaVioScoreboardLiveComponent(
    viewState: EvtaVioScoreboardViewState,
    modifier: Modifier = Modifier
) {
    // The background is applied before the paddings, so it fills the whole width, while the
    // bordered box is inset by Small at the sides, Xsmall at the top and Medium at the bottom.
    val scoreboardBoxModifier = modifier
        .fillMaxWidth()
        .background(viewState.backgroundColor)
        .padding(horizontal = Spacing.Small.value)
        .padding(
            top = Spacing.Xsmall.value,
            bottom = Spacing.Medium.value
        )

    // Both circle edges are hidden, which leaves a plain solid outline with Medium corners.
    SurroundingBox(
        borderViewState = BorderViewState.Solid(
            width = 1.dp,
            cornerRadius = Radius.Medium.value,
            leftCircleEdgeViewState = BorderState.Hidden,
            rightCircleEdgeViewState = BorderState.Hidden,
            color = MaterialTheme.colors.scoreboardLiveBorder
        ),
        modifier = scoreboardBoxModifier,
        surroundedContent = {
            EvtaVioScoreboardEventTimerComponent(
                viewState = viewState,
                modifier = modifier
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(Spacing.Xsmall.value)
            ) {
                ScoreboardComponent(
                    viewState = viewState.scoreboardViewState
                )

                // Goal scorers sit below the scoreboard in the column, spaced from it by an extra
                // Xsmall top padding.
                GoalScorersComponent(
                    viewState = viewState.goalScorerViewState,
                    modifier = Modifier.padding(top = Spacing.Xsmall.value)
                )
            }
        }
    )
}
