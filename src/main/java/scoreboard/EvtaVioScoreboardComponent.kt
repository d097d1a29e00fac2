/*
 * Chooses which scoreboard composable to draw from the wrapped scoreboard state. Live, pre-live
 * and ended states each get their own component, which receives the whole view state and the
 * caller's modifier.
 */
package scoreboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scoreboard3.ScoreboardViewState

@Composable
fun EvtaVioScoreboardComponent(viewState: EvtaVioScoreboardViewState, modifier: Modifier = Modifier) {
    // None draws nothing at all, and the modifier is not applied in that case.
    when (viewState.scoreboardViewState) {
        is ScoreboardViewState.LiveState -> EvtaVioScoreboardLiveComponent(viewState, modifier)

        is ScoreboardViewState.PreLiveState -> EvtaVioScoreboardPreLiveComponent(viewState, modifier)

        is ScoreboardViewState.EndedState -> EvtaVioScoreboardEndedComponent(
            viewState = viewState,
            modifier = modifier,
        )

        ScoreboardViewState.None -> Unit
    }
}
