/*
 * Draws the pre-live scoreboard as one row: home contestant, a separator, then away contestant.
 * The view state chooses the separator: a date, a plain dash when hidden, or a virtual timer when
 * visibility yields a start value. The timer keeps its output in state that VirtualTimerProvider
 * updates through a callback, so each update redraws Timer with the new type and value.
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.scoreboardColor
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.core.sport.ui.virtual.VirtualTimerOutput
import com.jaldavex.core.sport.ui.virtual.VirtualTimerProvider
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerViewState
import scoreboard3.ContestantSeparatorViewState
import scoreboard3.ScoreboardViewState

// Timer fed by the virtual timer provider; shows a fixed value in inspection mode.
private val preLiveTimerContent: @Composable (Long) -> Unit = { start ->
    val isInspectionMode = LocalInspectionMode.current
    var timerOutput by remember(start) {
        // State is keyed on start, so a new start value resets the output; previews in inspection
        // mode show a fixed sample instead of waiting on the provider.
        mutableStateOf(
            if (isInspectionMode) VirtualTimerOutput("03:20") else VirtualTimerOutput(),
        )
    }
    Timer(
        viewState = TimerViewState(timerOutput.timerType, timerOutput.timerValue),
    )
    VirtualTimerProvider(
        start,
        { updatedElapsingTime -> timerOutput = updatedElapsingTime },
    )
}

@Composable
internal fun PreLiveHorizontalRenderer(
    viewState: ScoreboardViewState.PreLiveState.PreLiveHorizontalState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both contestants take weight 1f, splitting the width left after the separator equally so
        // the separator stays centered.
        ScoreboardContestantComponent(
            viewState.homeContestantViewState,
            null,
            Modifier.weight(1f)
        )
        when (val separator = viewState.contestantSeparatorViewState) {
            is ContestantSeparatorViewState.DateSeparator -> DateRenderer(separator.matchTimeViewState)
            ContestantSeparatorViewState.Hidden -> Text(
                text = "-",
                color = MaterialTheme.colors.scoreboardColor(),
                style = TextStyles.textStyle16BbCached(),
            )
            is ContestantSeparatorViewState.VisibilitySeparator -> separator.visibility.onVisible<Long> {
                preLiveTimerContent(it)
            }
        }
        ScoreboardContestantComponent(
            viewState.awayContestantViewState,
            null,
            Modifier.weight(1f)
        )
    }
}
