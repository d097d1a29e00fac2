package app.markets.ui

import app.markets.trends.SelectionStateMapper
import jalvedor.model.MarketSelection

/**
 * Builds the main-market row of an event card: one odds button per selection, each compared with
 * the same selection of the previous update (for the trend arrow) and marked selected when its id
 * is among the toggled ones.
 */
class BettingOddsTrendViewStateFactory(
    private val selectionStateMapper: SelectionStateMapper,
) {

    fun createViewState(
        eventId: Long,
        markets: List<MarketSelection>,
        previousMarkets: List<MarketSelection>?,
        toggledOddsIds: List<String>,
    ): MainMarketsViewState = MainMarketsViewState(
        selections = markets.mapIndexed { index, selection ->
            selectionStateMapper.createSelectionState(
                marketSelection = selection,
                previousMarketSelection = previousMarkets?.firstOrNull { it.oddsSelectionId == selection.oddsSelectionId },
                columnIndex = index,
                columnsCount = markets.size,
                isSelected = selection.oddsSelectionId.toString() in toggledOddsIds,
            )
        },
    )
}
