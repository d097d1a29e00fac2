/*
 * Holds the market selector bottom sheet's display state: visibility, tab row, tab contents and
 * content height in dp.
 */
package com.jaldavex.core.market.ui.markets.selector

import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults describe a hidden sheet with no tabs and zero height.
 */
data class MarketSelectorBottomSheetViewState(
    val showBottomSheet: Boolean = false,
    val tabRowViewState: TabRowViewState = TabRowViewState(pages = persistentListOf()),
    val tabsContent: ImmutableList<MarketGroupSelectorTabState> = persistentListOf(),
    val contentHeightInDp: Int = 0
)
