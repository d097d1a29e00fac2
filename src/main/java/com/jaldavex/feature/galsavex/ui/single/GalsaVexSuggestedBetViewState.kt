/*
 * One suggested bet listed on a single-bet card, with its odds button state.
 */
package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.tactics.odds.PeltaRixButtonViewState

/**
 * Unlike the card state, no field has a default.
 */
data class GalsaVexSuggestedBetViewState(
    val id: String,
    val selectionName: String,
    val marketName: String,
    val oddsViewState: PeltaRixButtonViewState,
)
