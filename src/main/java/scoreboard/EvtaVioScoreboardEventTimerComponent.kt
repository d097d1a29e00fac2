/*
 * Shows a row with a share icon or live icon, followed by a timer label chosen by the timer view
 * state. A fixed label is read straight from the state. An elapsing timer's text lives in a local
 * remembered string that ElapsingTimeProvider updates through a callback. Each update writes that
 * state, which recomposes the row with the new text.
 */
package scoreboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.timerTextColor
import app.text.style.timerTextStyle
import com.jaldavex.core.scoreboard.ui.timer.ElapsingTimeProvider
import app.ui.live.LiveIcon
import resources.R
import scoreboard3.ScoreboardTimerViewState

@Composable
fun EvtaVioScoreboardEventTimerComponent(viewState: EvtaVioScoreboardViewState, modifier: Modifier = Modifier) {
    // Holds the latest elapsed-time text across recompositions. It starts empty, so no elapsing
    // label appears until the provider's first callback.
    var elapsedTime by remember { mutableStateOf("") }

    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // share screen icon or live icon
        if (viewState.isShareScreen) {
            // An unspecified tint draws the drawable in its own colors. With a null content
            // description, accessibility services treat the icon as decoration.
            Icon(
                painterResource(R.drawable.ic_scoreboard_share),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(IconSize.Small.value),
            )
        } else {
            // Both icons use the same small size, so the timer text starts at the same offset in
            // share and live modes.
            LiveIcon(modifier = Modifier.size(IconSize.Small.value))
        }

        //timer
        when (viewState.scoreboardTimerViewState) {
            is ScoreboardTimerViewState.NoTimer -> Unit
            is ScoreboardTimerViewState.OngoingTimer -> Text(
                text = viewState.scoreboardTimerViewState.label,
                color = MaterialTheme.colors.timerTextColor,
                style = timerTextStyle,
            )

            is ScoreboardTimerViewState.OngoingElapsingTimer -> {
                // An empty string means no update has arrived yet. Skipping the Text also avoids
                // an extra child that would add spacedBy gap to the row.
                if (elapsedTime.isNotEmpty()) {
                    Text(
                        text = elapsedTime,
                        color = MaterialTheme.colors.timerTextColor,
                        style = timerTextStyle,
                    )
                }
            }
        }
    }

    // The callback is remembered once, so the provider gets the same lambda on every
    // recomposition. Its only effect is to overwrite elapsedTime with each new string.
    ElapsingTimeProvider(
        scoreboardTimerViewState = viewState.scoreboardTimerViewState,
        onElapsingTimeUpdated = remember { { updatedElapsingTime: String -> elapsedTime = updatedElapsingTime } },
    )
}
