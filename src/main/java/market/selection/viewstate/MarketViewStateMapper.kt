/*
 * Turns a slider market group into a matrix-only view state: each filtered slider container
 * becomes a row of over and under odds selections, and a separator view state is attached at the
 * end. The BelmeVel mapper filters containers against the expanded list for both the current group
 * and the previous one. The previous group's selections supply previous odds, so the odds
 * converter can compare old and new values. Toggled ids, stored slider positions and the live flag
 * are folded into each selection as it is built.
 */
package market.selection.viewstate

import belmevel.BelmeVelMapper
import belmevel.MarketExpandedData
import com.jaldavex.tactics.odds.OddsAlignment
import app.markets.trends.OddsViewStateConverter
import java.util.Locale
import app.market.ui.MarketViewState
import app.market.ui.SelectionsViewState
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection

class MarketViewStateMapper(
    private val oddsViewStateConverter: OddsViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelMapper,
) {
    /**
     * previousMarketGroup may be null, in which case no selection gets previous odds;
     * sliderMarketSelectedIndexes pairs a container id with the slider position to show.
     */
    fun mapMarket(
        market: MarketGroup.Slider,
        previousMarketGroup: MarketGroup.Slider?,
        expandedList: List<MarketExpandedData>,
        toggledSelectionIds: List<String>,
        sliderMarketSelectedIndexes: List<Pair<Long, Int>>,
        isLive: Boolean,
    ): MarketViewState.MatrixState {
        // Selections of the previous market group, used to look up the previous odds values
        val previousSelectionList = belmeVelViewStateConverter
            .filterItems(
                list = previousMarketGroup?.sliderMarkets ?: emptyList(),
                market = market,
                expandedList = expandedList,
            )
            .flatMap { it.markets.filterIsInstance<MarketGroup.Single>() }
            .flatMap { it.rowSelectionsLayout.selections }

        // Only these filtered containers become rows.
        val filteredSliderMarketContainers = belmeVelViewStateConverter.filterItems(
            list = market.sliderMarkets,
            market = market,
            expandedList = expandedList,
        )

        // A stored index for a container wins over its default: with pairs [(7, 2)], a container
        // with id 7 starts at index 2, while id 8 falls back to defaultMarketIndex; only the first
        // matching pair counts.
        val sliderMarketRows = filteredSliderMarketContainers.map { sliderMarketContainer ->
            val selectedIndex = sliderMarketSelectedIndexes
                .firstOrNull { it.first == sliderMarketContainer.id }?.second
                ?: sliderMarketContainer.defaultMarketIndex

            // Over takes selection 0 and under takes selection 1 of each single market, and a
            // market lacking that selection is skipped, so the two lists can differ in length.
            // Previous odds and highlighting are matched by oddsSelectionId, with the toggled ids
            // compared as strings.
            SliderMarketSelectionsRowViewState(
                name = sliderMarketContainer.name,
                sliderContainerId = sliderMarketContainer.id,
                overSelectionViewStates = sliderMarketContainer.markets.filterIsInstance<MarketGroup.Single>().mapNotNull { sliderMarket ->
                    sliderMarket.rowSelectionsLayout.selections.getOrNull(0)?.let { selection ->
                        toSelectionViewState(
                            sliderMarketId = sliderMarket.id,
                            value = sliderMarket.numericValue,
                            selection = selection,
                            previousSelection = previousSelectionList.find { it.oddsSelectionId == selection.oddsSelectionId },
                            isHighlighted = toggledSelectionIds.contains(selection.oddsSelectionId.toString()),
                            isLive = isLive
                        )
                    }
                },
                underSelectionViewStates = sliderMarketContainer.markets.filterIsInstance<MarketGroup.Single>().mapNotNull { sliderMarket ->
                    sliderMarket.rowSelectionsLayout.selections.getOrNull(1)?.let { selection ->
                        toSelectionViewState(
                            sliderMarketId = sliderMarket.id,
                            value = sliderMarket.numericValue,
                            selection = selection,
                            previousSelection = previousSelectionList.find { it.oddsSelectionId == selection.oddsSelectionId },
                            isHighlighted = toggledSelectionIds.contains(selection.oddsSelectionId.toString()),
                            isLive = isLive
                        )
                    }
                },
                defaultSelectionItemIndex = selectedIndex,
            )
        }

        // The separator is built from the unfiltered slider markets, unlike the rows, and always
        // has a rounded bottom corner.
        val separatorViewState = belmeVelViewStateConverter.createViewState(
            list = market.sliderMarkets,
            market = market,
            expandedList = expandedList,
            bottomRoundedCorner = true
        )

        return MarketViewState.MatrixState.MatrixOnlyState(
            selectionsViewState = SelectionsViewState.SliderSelectionsViewState(
                rowViewStates = sliderMarketRows,
                separatorViewState = separatorViewState
            )
        )
    }

    /**
     * A selection is highlighted if it was toggled or if the odds selection is selected itself.
     * Every selection of a live market is passed as suspended.
     */
    private fun toSelectionViewState(
        sliderMarketId: Long,
        value: Double,
        selection: MarketSelection,
        previousSelection: MarketSelection?,
        isHighlighted: Boolean,
        isLive: Boolean,
    ): SliderMarketOddsSelectionViewState {
        // The odds are always centered, and previousOdds is null when no earlier selection shares
        // the id.
        return SliderMarketOddsSelectionViewState(
            marketId = sliderMarketId,
            selectionId = selection.oddsSelectionId,
            sliderValue = value.asFormattedValue(),
            oddsViewState = oddsViewStateConverter.createOddsViewState(
                odds = selection.oddsValue,
                previousOdds = previousSelection?.oddsValue,
                name = selection.oddsSelectionName,
                isDisabled = selection.oddsSelection.isDisabled,
                isSuspended = selection.oddsSelection.isSuspended || isLive,
                position = OddsAlignment.CENTER,
                isSelected = isHighlighted || selection.oddsSelection.isSelected,
            ),
        )
    }

    /**
     * Formats to one decimal in the device's default locale, so 2.5 becomes "2.5" or "2,5"
     * depending on the decimal separator.
     */
    private fun Double.asFormattedValue(): String = "${"%.1f".format(Locale.getDefault(), this)}"
}
