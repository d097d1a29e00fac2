/*
 * Shows only the view state's event name as centred text in its text colour, with the caller's
 * modifier applied directly to the Text.
 */
package scoreboard.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.TextStyles
import scoreboard3.ScoreboardViewState.EndedState.EndedNoContestantState

@Composable
fun ScoreboardEndedNoContestantComponent(
    viewState: EndedNoContestantState,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = viewState.eventName,
        style = TextStyles.textStyle14EbCached(),
        color = viewState.textColor,
        textAlign = TextAlign.Center
    )
}
