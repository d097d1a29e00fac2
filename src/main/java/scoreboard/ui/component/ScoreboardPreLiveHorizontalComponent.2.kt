package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.scoreboardColor
import com.jaldavex.compose.extensions.onVisible
import scoreboard3.ContestantSeparatorViewState
import scoreboard3.ScoreboardViewState

@Composable
internal fun PreLiveHorizontalRenderer(
    viewState: ScoreboardViewState.PreLive.ScoreboardPreLiveHorizontalContent,
    modifier: Modifier = Modifier
) {
    // Both contestants take weight 1f, so they split the leftover width equally and the separator
    // keeps its own width between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.i()
    ) {
        ScoreboardContestantComponent(
            viewState.firstContestant,
            null,
            Modifier.weight(1f)
        )
        // Exactly one separator is drawn between the two contestants: a date block, a dash, or the
        // pre-live timer.
        when (val separator = viewState.separator) {
            is ContestantSeparatorViewState.Date -> DateRenderer(separator.value)
            ContestantSeparatorViewState.Dash -> Text(
                text = "-",
                color = MaterialTheme.colors.scoreboardColor(),
                style = TextStyles.textStyle16BbCached(),
            )
            is ContestantSeparatorViewState.Timer -> separator.visibility.onVisible {
                preLiveTimer(MaterialTheme.colors.scoreboardColor())
            }
        }
        ScoreboardContestantComponent(
            viewState.secondContestant,
            null,
            Modifier.weight(1f)
        )
    }
}
