package com.jaldavex.feature.galsavex.ui.single

import app.odds2.OddsMapper
import com.jaldavex.tactics.odds.OddsTextSize
import app.pelsatro.SuggestedSelectionState

class SuggestedBetConverter(private val peltaRixButtonViewStateConverter: OddsMapper) {

    /**
     * The three labels come from the earlier previousOdds snapshot. The button gets both that
     * earlier price and the current odds, which may be null, and is never marked as boosted.
     */
    fun convert(suggestedSelection: SuggestedSelectionState, odds: Double?): GalsaVexSuggestedBetViewState {
        val previousOdds = suggestedSelection.previousOdds

        return GalsaVexSuggestedBetViewState(
            previousOdds.selectionName,
            previousOdds.marketName,
            previousOdds.eventName,
            peltaRixButtonViewStateConverter.createOdds(
                position = suggestedSelection.selection.position,
                previousOdds = previousOdds.odds.value,
                odds = odds,
                isPeltaRix = false,
                size = OddsTextSize.SMALL
            )
        )
    }
}
