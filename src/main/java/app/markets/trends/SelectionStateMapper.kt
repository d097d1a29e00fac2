/*
 * Builds the Main SelectionState for one market selection, computing alignment from its column
 * position and delegating the odds view state to OddsViewStateConverter, with the previous
 * selection's odds feeding the trend.
 */
package app.markets.trends

import jalvedor.model.MarketSelection

class SelectionStateMapper(
    private val oddsViewStateConverter: OddsViewStateConverter,
    private val oddsShapeConverter: OddsShapeConverter
) {

    fun createSelectionState(
        marketSelection: MarketSelection,
        previousMarketSelection: MarketSelection?,
        columnIndex: Int,
        columnsCount: Int,
        isSelected: Boolean
    ): SelectionState {
        val oddsSelection = marketSelection.oddsSelection
        // A null previous selection gives null previous odds.
        val previousOdds = previousMarketSelection?.oddsSelection?.odds
        val oddsAlignment = oddsShapeConverter.createAlignment(columnIndex, columnsCount)
        // The cell counts as selected if either the caller or the selection itself says so.
        return SelectionState.Main(
            selectionId = marketSelection.oddsSelectionId,
            oddsViewState = oddsViewStateConverter.createOddsViewState(
                odds = oddsSelection.odds,
                previousOdds = previousOdds,
                name = oddsSelection.name,
                isDisabled = oddsSelection.isDisabled,
                isSuspended = oddsSelection.isSuspended,
                position = oddsAlignment,
                isSelected = isSelected || oddsSelection.isSelected,
                textOdds = true,
                trendProgress = if (marketSelection.isOddsLive) null else marketSelection.betTrend,
                previousTextOdds = null
            ),
            isSuspended = marketSelection.oddsSelection.isSuspended
        )
    }
}
