/*
 * Holds the immutable screen state for the match view: list items, chips, tabs, visibility flags
 * and the market selector sheet.
 */
package com.jaldavex.offer.match.ui

import chips.ChipsGroupViewState
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorBottomSheetViewState
import betting2.Visibility
import app.tabs.TabsViewState
import app.dalsavo.ItemState

/**
 * Every field has a default, so MatchFragmentViewState() is a valid first state with no items, the
 * market list and empty view hidden, and refresh shown.
 */
data class MatchFragmentViewState(
    val items: List<ItemState> = listOf(),
    val chipsGroupViewState: ChipsGroupViewState = ChipsGroupViewState(),
    val tabsViewState: TabsViewState = TabsViewState(),
    val marketListVisible: Boolean = false,
    val emptyViewViewState: Visibility = Visibility.Gone,
    val refreshIsVisible: Boolean = true,
    val marketSelectorBottomSheetViewState: MarketSelectorBottomSheetViewState = MarketSelectorBottomSheetViewState()
)
