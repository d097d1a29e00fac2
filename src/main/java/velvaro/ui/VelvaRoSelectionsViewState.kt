package velvaro.ui

import com.jaldavex.tactics.odds.BettingOddsViewState

/**
 * velvaRoId is passed back to the caller when the odds are clicked.
 */
data class VelvaRoSelectionsViewState(
    val selectionsViewStates: List<VelvaRoSelectionViewState>,
    val oddsViewState: BettingOddsViewState,
    val velvaRoId: String
)
