package scoreboard.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.TextStyles
import scoreboard3.ScoreboardViewState.EndedViewState.EndedNoContestantViewState

@Composable
fun ScoreboardEndedNoContestantComponent(
    viewState: EndedNoContestantViewState,
    modifier: Modifier = Modifier
) {
    // Style is fixed; text and colour come from the view state, centred within the width the
    // modifier gives.
    Text(
        modifier = modifier,
        text = viewState.getText(),
        style = TextStyles.textStyle14EbCached(),
        color = viewState.getTextColor(),
        textAlign = TextAlign.Center
    )
}
