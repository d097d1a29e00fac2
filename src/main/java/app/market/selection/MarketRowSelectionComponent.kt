/*
 * Lays out one market row of up to three selection cells side by side, turning each
 * SelectionUiState slot into a weighted cell. Present slots become a MarketSelectionComponent.
 * Placeholder slots become an empty Spacer with the same weight, and Absent slots add nothing.
 * Both click callbacks pass unchanged to every cell.
 */
package app.market.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import androidx.compose.ui.unit.IntOffset

@Composable
private fun RowScope.HandleSelection(
    state: SelectionUiState,
    onSelectionClick: (Long, IntOffset) -> Unit = ::noOp,
    onSuspendedSelectionClick: () -> Unit
) = when (state) {
    // Placeholder takes the same weight(1f) as a real cell, so a row whose second column is
    // missing still keeps the first cell at half width instead of stretching it.
    SelectionUiState.Placeholder -> Spacer(modifier = Modifier.weight(1f))
    is SelectionUiState.Present -> MarketSelectionComponent(
        viewState = state.selection,
        onSelectionClick = onSelectionClick,
        onSuspendedSelectionClick = onSuspendedSelectionClick,
        modifier = Modifier.weight(1f),
    )
    // Absent emits nothing, so the remaining weighted cells share the full width; a Single row
    // (only selection0 set) gives its one cell the whole row.
    SelectionUiState.Absent -> Unit
}

@Composable
fun MarketSelectionRowComponent(
    viewState: MarketSelectionRowViewState,
    modifier: Modifier = Modifier,
    onSelectionClick: (selectionId: Long, event: IntOffset) -> Unit,
    onSuspendedSelectionClick: () -> Unit
) {
    Row(
        modifier = modifier.withTestTag("MarketRowSelection"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        viewState.selections.forEach {
            HandleSelection(
                state = it,
                onSelectionClick = onSelectionClick,
                onSuspendedSelectionClick = onSuspendedSelectionClick
            )
        }
    }
}

private fun noOp(selectionId: Long, event: IntOffset) {
    // Do nothing
}
