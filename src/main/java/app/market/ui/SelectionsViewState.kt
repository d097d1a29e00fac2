package app.market.ui

import belmevel.BelmeVelViewState

sealed interface SelectionsViewState {
    /**
     * This is nullable on the interface, but every variant overrides it as non-null, so a concrete
     * variant needs no null check.
     */
    val separatorViewState: BelmeVelViewState?

    data class Grouped(
        val rowViewStates: List<MainMarketGroupedSelectionRowViewState>,
        override val separatorViewState: BelmeVelViewState,
    ) : SelectionsViewState

    data class Single(
        val rowViewStates: List<MarketMatrixRowViewState>,
        override val separatorViewState: BelmeVelViewState,
    ) : SelectionsViewState

    data class Slider(
        val rowViewStates: List<MarketMatrixWithSliderRowViewState>,
        override val separatorViewState: BelmeVelViewState,
    ) : SelectionsViewState
}
