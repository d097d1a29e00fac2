/*
 * Builds the row view states for a single market. filterItems receives the market's layout rows,
 * the market and expandedList. Each row it returns is converted by
 * MarketSelectionRowViewStateConverter, and the output keeps the order of the returned rows.
 */
package app.market.selection

import jalvedor.model.MarketGroup
import belmevel.BelmeVelMapper
import belmevel.MarketExpandedData
import jalvedor.model.MarketSelection

class MarketRowsViewStateConverter(
    private val marketSelectionRowViewStateConverter: MarketSelectionRowViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelMapper
) {
    fun toRowViewStates(
        market: MarketGroup.Single,
        blockedBetMatchIds: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        isDisabled: Boolean,
    ): List<MarketSelectionRowViewState> {
        return (
            belmeVelViewStateConverter.filterItems(
                list = market.rowSelectionsLayout.rows,
                market = market,
                expandedList = expandedList,
            )
            )
            .map {
                // Every row gets the same blockedBetMatchIds, toggledSelectionIds and isDisabled,
                // so one disabled flag disables each selection in the market.
                marketSelectionRowViewStateConverter.toRowViewState(
                    rowMarketSelections = it,
                    blockedBetMatchIds = blockedBetMatchIds,
                    toggledSelectionIds = toggledSelectionIds,
                    isDisabled = isDisabled,
                )
            }
    }
}
