/*
 * Renders a live scoreboard that has no contestants as one centred line showing the event name,
 * with its colour and text style taken directly from the view state.
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import scoreboard3.ScoreboardViewState

@Composable
fun ScoreboardLiveNoContestantComponent(
    viewState: ScoreboardViewState.LiveState.LiveNoContestantState,
    modifier: Modifier = Modifier,
) {
    // wrapContentHeight centres the text vertically when the parent offers more height than the
    // text needs.
    Text(
        text = viewState.eventName,
        textAlign = TextAlign.Center,
        color = viewState.textColor,
        style = viewState.textStyle,
        modifier = modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .withTestTag("ScoreboardCompetition")
    )
}
