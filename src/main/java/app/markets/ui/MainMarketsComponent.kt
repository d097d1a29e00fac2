package app.markets.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.markets.trends.SelectionState
import app.text.style.Spacing
import com.jaldavex.tactics.odds.BettingOdds

/**
 * The main-market odds row of an event card, the buttons sharing the width equally. A click on a
 * selection reports its id and where it was tapped, a suspended one goes to onSuspendedMarketClick,
 * and the empty slot reports the event id to onEmptyMarketClick.
 */
@Composable
fun MainMarketsComponent(
    viewState: MainMarketsViewState,
    onOddsClick: (Long, IntOffset) -> Unit,
    onEmptyMarketClick: (Long) -> Unit,
    onSuspendedMarketClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxxsmall.value),
    ) {
        viewState.selections.forEach { selection ->
            BettingOdds(
                viewState = selection.oddsViewState,
                onClick = { offset ->
                    when (selection) {
                        is SelectionState.Main ->
                            if (selection.isSuspended) onSuspendedMarketClick() else onOddsClick(selection.selectionId, offset)
                        is SelectionState.Empty -> onEmptyMarketClick(selection.eventId)
                    }
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}
