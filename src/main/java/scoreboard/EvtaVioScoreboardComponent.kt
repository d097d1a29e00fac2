package scoreboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scoreboard3.ScoreboardViewState

@Composable
fun EvtaVioScoreboardComponent(viewState: EvtaVioScoreboardViewState, modifier: Modifier = Modifier) {
    // NotStarted draws nothing at all, and the modifier is not applied in that case.
    when (viewState.scoreboardViewState) {
        is ScoreboardViewState.LiveState -> liveComponent(viewState, modifier)

        is ScoreboardViewState.PreLive -> preLiveComponent(viewState, modifier)

        is ScoreboardViewState.EndedViewState -> EvtaVioScoreboardEndedComponent(
            viewState = viewState,
            modifier = modifier,
        )

        is ScoreboardViewState.NotStarted -> Unit
    }
}
