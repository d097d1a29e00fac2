/*
 * Turns outright market groups into one item view state per single market, each combining a
 * banner, selection rows and a separator produced by three injected mappers. Groups of other
 * MarketGroup subtypes are dropped from both inputs.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import javax.inject.Inject
import welnodex.WelnoDexViewStateMapper
import jalvedor.model.MarketGroup
import app.market.selection.MarketRowsViewStateConverter
import belmevel.BelmeVelMapper
import belmevel.MarketExpandedData

class OutrightMarketsViewStateConverter @Inject constructor(
    private val welnoDexViewStateConverter: WelnoDexViewStateMapper,
    private val marketSelectionRowsViewStateConverter: MarketRowsViewStateConverter,
    private val belmeVelViewStateConverter: BelmeVelMapper
) {

    fun convert(
        markets: List<MarketGroup>,
        selections: List<MarketGroup>?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        outrightMarketExpanded: Boolean
    ): List<CompetitionOutrightItemViewState> {
        // Flattens the row selections of all single groups into one list; when selections is null
        // this stays null and reaches the row mapper as null, not as an empty list.
        val selectionIds = selections
            ?.filterIsInstance<MarketGroup.Single>()
            ?.flatMap { it.rowSelectionsLayout.selections }
        // Output keeps the input order of single markets, and an empty markets list gives an empty
        // result. outrightMarketExpanded is passed as isDisabled for every market, while
        // expandedList feeds both the rows and the separator.
        return markets
            .filterIsInstance<MarketGroup.Single>()
            .map { market ->
                CompetitionOutrightItemViewState(
                    marketId = market.id,
                    bannerViewState = welnoDexViewStateConverter.toViewState(
                        title = market.formattedName,
                        market = market
                    ),
                    rowViewStates = marketSelectionRowsViewStateConverter.toRowViewStates(
                        market = market,
                        blockedBetMatchIds = selectionIds,
                        toggledSelectionIds = toggledSelectionIds,
                        expandedList = expandedList,
                        isDisabled = outrightMarketExpanded
                    ),
                    separatorViewState = belmeVelViewStateConverter.createViewState(
                        list = market.rowSelectionsLayout.rows,
                        market = market,
                        expandedList = expandedList
                    )
                )
            }
    }
}
