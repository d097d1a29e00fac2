/*
 * Holds selection rows split into groups, one inner list per group, plus one separator state.
 */
package app.market.ui

import app.market.selection.MarketSelectionRowViewState
import belmevel.BelmeVelViewState

data class MarketSpacedBlocksViewState(
    val spacedRowViewStates: List<List<MarketSelectionRowViewState>>,
    val separatorViewState: BelmeVelViewState,
)
