/*
 * Converts a market selection model into its view state and delegates all odds presentation to
 * OddsViewStateConverter.
 */
package app.market.selection

import app.markets.trends.OddsViewStateConverter
import app.markets.trends.SelectionSize
import jalvedor.model.MarketSelection

class MarketSelectionViewStateMapper(private val oddsViewStateConverter: OddsViewStateConverter) {

    /**
     * previousOdds is the odds value of the entry in threeOddsLayoutSelection whose id matches
     * this selection. It is null when the list is null or has no match. A selected selection is
     * never shown as disabled. A selection counts as selected if its model flag is set or if its
     * id, as a string, appears in toggledSelectionIds.
     */
    fun map(
        marketSelection: MarketSelection,
        threeOddsLayoutSelection: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        oddsSize: SelectionSize,
        isSelected: Boolean,
    ) = MarketSelectionViewState(
        selectionId = marketSelection.oddsSelectionId,
        name = marketSelection.oddsSelectionName,
        oddsViewState = oddsViewStateConverter.createSizedOddsViewState(
            odds = marketSelection.oddsSelection.odds,
            previousOdds = threeOddsLayoutSelection
                ?.firstOrNull { it.oddsSelection.id == marketSelection.oddsSelectionId }
                ?.oddsValue,
            isDisabled = marketSelection.oddsSelection.isDisabled && !isSelected,
            isSuspended = marketSelection.oddsSelection.isSuspended,
            isSelected = marketSelection.oddsSelection.isSelected ||
                marketSelection.oddsSelectionId.toString() in toggledSelectionIds,
            size = oddsSize,
            trendProgress = marketSelection.betTrend,
        ),
    )
}
