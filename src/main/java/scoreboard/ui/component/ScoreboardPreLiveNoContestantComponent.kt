/*
 * Renders the pre-live scoreboard when there are no contestants to show: a centered column with
 * the match date and hour side by side, and the event name below them. Nothing is derived here,
 * since text, colors and the event-name style all come from the view state. The date and hour
 * share dateTextColor, and the event name uses eventTextColor.
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import scoreboard3.ScoreboardViewState

@Composable
internal fun PreLiveNoContestantRenderer(
    viewState: ScoreboardViewState.PreLiveState.PreLiveNoContestantState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date goes through onVisible, which hands its block the string to draw, while the
            // hour beside it is always drawn, spaced by Spacing.Xxsmall.
            viewState.contestantSeparatorViewState.matchTimeViewState.date.onVisible<String> { date ->
                Text(
                    text = date,
                    modifier = Modifier.withTestTag("ScoreboardDate"),
                    color = viewState.dateTextColor,
                    style = TextStyles.textStyle10EbCached()
                )
            }
            Text(
                text = viewState.contestantSeparatorViewState.matchTimeViewState.hour,
                modifier = Modifier.withTestTag("ScoreboardHour"),
                color = viewState.dateTextColor,
                style = TextStyles.textStyle10EbCached()
            )
        }
        // Long event names wrap to at most two centered lines, and the explicit 14.sp lineHeight
        // takes precedence over any line height set in viewState.textStyle.
        Text(
            text = viewState.eventName,
            modifier = Modifier.withTestTag("ScoreboardCompetition"),
            color = viewState.eventTextColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            lineHeight = 14.sp,
            style = viewState.textStyle
        )
    }
}
