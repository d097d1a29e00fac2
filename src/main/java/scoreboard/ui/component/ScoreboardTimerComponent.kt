/*
 * Shows the scoreboard clock for a view state: nothing, a fixed label, or elapsing time text. The
 * elapsing text comes from ElapsingTimeProvider, which reports each new value through a callback
 * into remembered state, triggering recomposition.
 */
package scoreboard.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.text.style.TextStyles
import app.text.style.themeColor094
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.scoreboard.ui.timer.ElapsingTimeProvider
import scoreboard3.ScoreboardTimerViewState

@Composable
fun ScoreboardTimerComponent(
    viewState: ScoreboardTimerViewState,
    modifier: Modifier = Modifier,
) {
    // Remembered without a key, so the last text survives view state changes until the provider
    // sends a new one.
    var timerText by remember { mutableStateOf("") }

    when (viewState) {
        ScoreboardTimerViewState.NoTimer -> {}
        is ScoreboardTimerViewState.OngoingTimer -> {
            Text(
                modifier = modifier.withTestTag("ScoreboardTimer"),
                text = viewState.label,
                color = MaterialTheme.colors.themeColor094(),
                style = TextStyles.textStyle12BbCached(),
            )
        }

        is ScoreboardTimerViewState.OngoingElapsingTimer -> {
            // Nothing is drawn until the provider delivers a first non-empty value.
            if (timerText.isNotEmpty()) {
                Text(
                    modifier = modifier.withTestTag("ScoreboardTimer"),
                    text = timerText,
                    color = MaterialTheme.colors.themeColor094(),
                    style = TextStyles.textStyle12BbCached(),
                )
            }
        }
    }

    // Sits outside the when, so the provider is composed for every state, NoTimer included.
    ElapsingTimeProvider(
        scoreboardTimerViewState = viewState,
        onElapsingTimeUpdated = { updatedElapsingTime ->
            timerText = updatedElapsingTime
        },
    )
}
