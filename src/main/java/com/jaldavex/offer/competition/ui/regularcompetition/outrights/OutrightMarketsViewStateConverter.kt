package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import javax.inject.Inject
import welnodex.WelnoDexViewStateMapper
import jalvedor.model.MarketGroup
import app.market.selection.MarketRowsViewStateConverter
import belmevel.BelmeVelMapper

class OutrightMarketsViewStateConverter @Inject constructor(
    private val welnoDexViewStateConverter: WelnoDexViewStateMapper,
    private val marketSelectionRowsViewStateConverter: MarketRowsViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelMapper
) {

    fun convert(
        markets: List<MarketGroup>,
        selections: List<MarketGroup>?,
        toggledSelectionIds: List<String?>,
        expandedList: List<String>,
        outrightMarketExpanded: Boolean
    ): List<CompetitionOutrightItemViewState> {
        // If selections is null, this stays null instead of becoming an empty list, and that null
        // is passed to every row conversion. Only Single groups contribute ids, and duplicates are
        // kept.
        val selectionIds = selections
            ?.filterIsInstance<MarketGroup.Single>()
            ?.flatMap { it.rowSelectionsLayout.selectionIds }
        // Markets that are not MarketGroup.Single are dropped. The output keeps the input order,
        // with one item per Single market keyed by market.id. expandedList drives both the rows
        // and the separator.
        return markets
            .filterIsInstance<MarketGroup.Single>()
            .map { market ->
                CompetitionOutrightItemViewState(
                    id = market.id,
                    welnoDexViewState = welnoDexViewStateConverter.toViewState(
                        marketTitle = market.formattedName,
                        marketGroup = market
                    ),
                    selectionItemViewStates = marketSelectionRowsViewStateConverter.toRowViewStates(
                        marketGroup = market,
                        selectionIds = selectionIds,
                        toggledSelectionIds = toggledSelectionIds,
                        expandedMarketGroups = expandedList,
                        outrightMarketExpanded = outrightMarketExpanded
                    ),
                    belmeVelViewState = belmeVelViewStateConverter.createViewState(
                        key = market.rowSelectionsLayout.key,
                        marketGroup = market,
                        expandedMarketGroups = expandedList
                    )
                )
            }
    }
}
