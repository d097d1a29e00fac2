/*
 * A selectable market entry with id, label and selected flag.
 */
package com.jaldavex.core.market.ui.markets.selector

data class MarketSelectorViewState(
    val isSelected: Boolean,
    val id: Long,
    val text: String
)
