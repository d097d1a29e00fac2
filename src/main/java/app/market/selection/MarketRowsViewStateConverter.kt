package app.market.selection

import jalvedor.model.MarketGroup
import belmevel.BelmeVelViewStateFactory

internal class MarketRowsViewStateConverter(
    private val marketSelectionRowViewStateConverter: MarketSelectionRowViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelViewStateFactory
) {
    fun toRowViewStates(
        market: MarketGroup.Single,
        blockedBetMatchIds: List<String>?,
        toggledSelectionIds: List<String>,
        expandedList: List<String>,
        twoItemsInBlock: Boolean,
    ): List<MarketSelectionRowViewState> {
        // The separator factory filters the layout rows first, using the expanded ids. Only the
        // rows it keeps are converted, one view state each, in the same order.
        return (
            belmeVelViewStateConverter.filterItems(
                items = market.rowSelectionsLayout.rows,
                market = market,
                expandedMatchIds = expandedList,
            )
            )
            .map {
                marketSelectionRowViewStateConverter.toRowViewState(
                    rowMarketSelections = it,
                    blockedBetMatchIds = blockedBetMatchIds,
                    toggledSelectionIds = toggledSelectionIds,
                    twoItemsInBlock = twoItemsInBlock,
                )
            }
    }
}
