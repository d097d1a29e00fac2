/*
 * Closed set of item states, each variant wrapping view data for one kind of entry: CalsaLor and
 * VelvaRo carry a list plus an isMultiple flag, PeltaRix a match list, Market one item.
 */
package app.dalsavo

import app.alrinor.CalsaLorViewState
import app.market.ui.MarketListItem
import app.peltarix.ui.PeltaRixItem
import velvaro.ui.VelvaRoViewState

sealed interface ItemState {
    data class CalsaLorItemState(
        val viewStates: List<CalsaLorViewState>,
        val isMultiple: Boolean
    ) : ItemState

    data class VelvaRoItemState(
        val viewStates: List<VelvaRoViewState>,
        val isMultiple: Boolean
    ) : ItemState

    data class PeltaRixItemState(
        val viewStates: List<PeltaRixItem.Match>
    ) : ItemState

    data class MarketItemState(val viewState: MarketListItem) : ItemState
}
