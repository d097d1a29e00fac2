/*
 * Draws the scoreboard card for a finished event: a bordered box filled with the view state's
 * background color, an optional title in the box's surrounded slot, and a body with the scoreboard
 * stacked above the goal scorers. Every value shown comes from the passed view state. The caller's
 * modifier sets the width and padding of the outer box.
 */
package scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.borderColor
import app.text.style.endedTitleColor
import app.text.style.endedTitleTextStyle
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.surroundingbox.BorderState
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.surroundingbox.SurroundingBox
import scoreboard.ui.component.ScoreboardComponent

@Composable
fun EvtaVioScoreboardEndedComponent(viewState: EvtaVioScoreboardViewState, modifier: Modifier = Modifier) {
    // The border is a solid 1 dp line with medium corner radius and a theme color, with both
    // circular edge markers hidden. The background is applied before the padding, so the color
    // also fills the padded area. The two padding calls add up: small horizontal spacing on both
    // sides, then xsmall on top and medium on the bottom, so the vertical inset comes only from
    // the second call.
    SurroundingBox(
        borderViewState = BorderViewState.Solid(
            width = 1.dp,
            cornerRadius = Radius.Medium.value,
            leftCircleEdgeViewState = BorderState.Hidden,
            rightCircleEdgeViewState = BorderState.Hidden,
            color = MaterialTheme.colors.borderColor,
        ),
        modifier = modifier
            .fillMaxWidth()
            .background(viewState.backgroundColor)
            .padding(horizontal = Spacing.Small.value, vertical = 0.dp)
            .padding(start = 0.dp, top = Spacing.Xsmall.value, end = 0.dp, bottom = Spacing.Medium.value),
        surroundedContent = {
            // the title receives the caller's modifier as well
            viewState.scoreboardTitleViewState.onVisible<String> {
                // The title appears only when scoreboardTitleViewState is visible, and it sits in the
                // box's surrounded slot.
                Text(
                    text = it,
                    modifier = modifier,
                    color = MaterialTheme.colors.endedTitleColor,
                    style = endedTitleTextStyle,
                )
            }
        },
    ) {
        // The body column has its own xsmall padding and places its children from the top and
        // start edges.
        Column(modifier = Modifier.padding(Spacing.Xsmall.value), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ScoreboardComponent(viewState.scoreboardViewState)
            // An xsmall top gap keeps the goal scorers list from touching the scoreboard above it.
            GoalScorersComponent(viewState.goalScorerViewState, Modifier.padding(top = Spacing.Xsmall.value))
        }
    }
}
