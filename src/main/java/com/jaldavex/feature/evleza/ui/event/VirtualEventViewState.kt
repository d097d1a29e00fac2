/*
 * Holds the whole virtual event screen state as one immutable value, so any change means building
 * a new instance, for example with copy.
 */
package com.jaldavex.feature.evleza.ui.event

import chips.ChipsGroupViewState
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorBottomSheetViewState
import app.tabs.TabsViewState
import betting2.Visibility

/**
 * The defaults describe the first frame. There are no items, the market list and refresh are
 * shown, and the empty view and widget sheet are Gone. itemsList accepts rows of any type.
 */
data class VirtualEventViewState(
    val headerViewState: VirtualEventHeaderViewState = VirtualEventHeaderViewState(),
    val itemsList: List<Any> = emptyList(),
    val chipsGroupViewState: ChipsGroupViewState = ChipsGroupViewState(),
    val tabsViewState: TabsViewState = TabsViewState(),
    val marketListVisible: Boolean = true,
    val emptyViewViewState: Visibility = Visibility.Gone,
    val refreshIsVisible: Boolean = true,
    val widgetBottomSheetViewState: Visibility = Visibility.Gone,
    val marketSelectorBottomSheetViewState: MarketSelectorBottomSheetViewState = MarketSelectorBottomSheetViewState()
)
