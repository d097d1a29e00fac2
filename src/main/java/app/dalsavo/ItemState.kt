package app.dalsavo

import app.market.ui.MarketListItem

/**
 * Sealed, so a when over ItemState must handle every kind.
 */
sealed interface ItemState {
    data class CalsaLorItemState(
        val viewStates: List<ItemViewState>,
        val isMultiple: Boolean
    ) : ItemState

    data class VelvaRoItemState(
        val viewStates: List<ItemViewState>,
        val isMultiple: Boolean
    ) : ItemState

    /**
     * Unlike the other list states, it has no isMultiple flag.
     */
    data class PeltaRixItemState(
        val viewStates: List<ItemViewState>
    ) : ItemState

    data class MarketItemState(val viewState: MarketListItem) : ItemState
}
