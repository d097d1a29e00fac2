package app.market.ui

import belmevel.BelmeVelViewState

/**
 * The separator is required here, unlike the nullable SelectionsViewState interface property.
 */
data class MarketSpacedBlocksViewState(
    val spacedRowViewStates: List<MainMarketSpacedBlockRowViewState>,
    val separatorViewState: BelmeVelViewState,
)
