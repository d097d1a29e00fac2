/*
 * Renders one grouped market row: the row name on the left, followed by an odds button for each
 * visible column. A click on a suspended button calls onSuspendedSelectionClick with no arguments;
 * any other click calls onSelectionClick with the column's ids and the click offset.
 */
package app.odds.market

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.market.ui.MarketText
import app.text.style.Spacing
import betting2.Visibility
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.OddsButton
import com.jaldavex.tactics.odds.OddsTrend
import androidx.compose.ui.unit.IntOffset

@Composable
fun GroupedMarketSelectionComponent(
    modifier: Modifier = Modifier,
    viewState: GroupedMarketSelectionsRowViewState,
    onSelectionClick: (marketId: Long, subMarketId: Long, clickEvent: IntOffset) -> Unit,
    onSuspendedSelectionClick: () -> Unit,
) {
    val groupedMarketSelectionViewState = viewState.groupedMarketSelectionItemColumn
    Row(
        modifier = modifier.withTestTag("MarketGroupSelection"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the name take all leftover width, so the buttons keep their own size at
        // the row's end.
        MarketText(
            text = viewState.name,
            modifier = Modifier.weight(1f),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
            verticalAlignment = Alignment.Top,
        ) {
            // Columns keep the fixed order 1, 2, 3, and Gone ones are dropped, so zero to three
            // buttons appear; if only column 2 is Gone, the buttons for columns 1 and 3 sit side
            // by side.
            listOf(
                groupedMarketSelectionViewState.column1ViewState,
                groupedMarketSelectionViewState.column2ViewState,
                groupedMarketSelectionViewState.column3ViewState,
            )
                .filterIsInstance<Visibility.Visible<ColumnSelectionViewState>>()
                .map { it.data }
                .forEach { columnSelectionViewState ->
                    OddsButton(
                        columnSelectionViewState.oddsViewState,
                        onClick = { clickEvent ->
                            // Suspended odds are not selectable; the caller is notified instead.
                            if (columnSelectionViewState.oddsViewState.specs.type == OddsTrend.SUSPENDED) {
                                onSuspendedSelectionClick()
                            } else {
                                // Passes the column's subMarketId and selectionId, in that order,
                                // as the callback's two ids, plus the offset OddsButton reported.
                                onSelectionClick(
                                    columnSelectionViewState.subMarketId,
                                    columnSelectionViewState.selectionId,
                                    clickEvent,
                                )
                            }
                        },
                        modifier = Modifier,
                    )
                }
        }
    }
}
