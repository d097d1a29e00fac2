/*
 * Renders one bet row of a winnings list by choosing a single-bet or multiple-bet view from the
 * item's nested view state. Only the multiple-bet view takes a click handler, which sends an
 * expand event back through onAction.
 */
package dalroria

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evtavio.viewstate.BetItemViewState
import app.text.style.Spacing
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.WinningsUiEvent
import com.jaldavex.evtavio.ui.view.EvtaVioSingleView
import com.jaldavex.evtavio.ui.view.EvtavioMultipleView

@Composable
fun DalroRia(
    viewState: WinningsItem.BetItem,
    onAction: (WinningsUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then fixed small horizontal and medium vertical padding
    // wraps whichever view is chosen.
    Box(
        modifier = modifier.padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
    ) {
        // The expand event carries the outer item's identifier, not the nested state, so the
        // handler can tell which row was clicked.
        when (val betViewState = viewState.viewState) {
            is BetItemViewState.Single -> EvtaVioSingleView(betViewState)
            is BetItemViewState.Multiple -> EvtavioMultipleView(
                betViewState,
                onClickOnOpenBet = { onAction(WinningsUiEvent.OnExpandClicked(viewState.identifier)) }
            )
        }
    }
}
