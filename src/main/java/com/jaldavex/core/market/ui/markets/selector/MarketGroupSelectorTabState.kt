package com.jaldavex.core.market.ui.markets.selector

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** One tab of the market selector sheet: the markets of one group, in order. */
data class MarketGroupSelectorTabState(
    val items: ImmutableList<MarketSelectorViewState> = persistentListOf(),
)
