package com.jaldavex.feature.galsavex.ui.single

import app.odds2.OddsMapper
import com.jaldavex.tactics.odds.OddsTextSize
import app.pelsatro.SuggestedSelectionState

class SuggestedBetConverter(private val peltaRixButtonViewStateConverter: OddsMapper) {

    /**
     * The labels come from the suggested selection. The button shows its price before and after
     * the boost, with a trend against the odds of the previous mapping, which may be null, and is
     * never marked as selected.
     */
    fun convert(suggestedSelection: SuggestedSelectionState, odds: Double?): GalsaVexSuggestedBetViewState {
        val selection = suggestedSelection.selection

        return GalsaVexSuggestedBetViewState(
            selection.id,
            selection.selectionName,
            selection.marketName,
            peltaRixButtonViewStateConverter.createOdds(
                deluxeOdds = suggestedSelection.previousOdds.toDouble(),
                odds = selection.odds.toDouble(),
                previousOdds = odds,
                isSelected = false,
                size = OddsTextSize.SMALL
            )
        )
    }
}
