/*
 * Draws a single selection as its name, which takes the remaining width, followed by an odds
 * button. A tap is routed by handleSelectionClick. If the odds trend is SUSPENDED, only
 * onSuspendedSelectionClick runs. Otherwise onSelectionClick receives the selection id and the
 * tap's IntOffset.
 */
package app.market.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.market.ui.MarketText
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.OddsButton
import com.jaldavex.tactics.odds.OddsTrend
import androidx.compose.ui.unit.IntOffset

@Composable
fun MarketSelectionComponent(
    viewState: MarketSelectionViewState,
    onSelectionClick: (selectionId: Long, event: IntOffset) -> Unit,
    onSuspendedSelectionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .withTestTag("MarketSingleSelection"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MarketText(
            text = viewState.name,
            modifier = Modifier.weight(1f),
        )
        val oddsViewState = viewState.oddsViewState
        // Keyed on the view state and both callbacks, the same lambda is reused across
        // recompositions while they stay equal, and any change rebuilds it, so it never holds an
        // outdated state or callback.
        val onClick = remember(viewState, onSelectionClick, onSuspendedSelectionClick) {
            { event: IntOffset ->
                viewState.handleSelectionClick(
                    onSuspendedSelectionClick = onSuspendedSelectionClick,
                    onSelectionClick = onSelectionClick,
                    event = event,
                )
            }
        }
        OddsButton(
            viewState = oddsViewState,
            onClick = onClick,
        )
    }
}

private fun MarketSelectionViewState.handleSelectionClick(
    onSuspendedSelectionClick: () -> Unit,
    onSelectionClick: (selectionId: Long, event: IntOffset) -> Unit,
    event: IntOffset,
) {
    // The trend is read from the view state the lambda was built with; a suspended selection never
    // reports its id or offset.
    if (oddsViewState.specs.type == OddsTrend.SUSPENDED) {
        onSuspendedSelectionClick()
    } else {
        onSelectionClick(selectionId, event)
    }
}
