package com.jaldavex.offer.popular.ui

import odds.OddsContent

/**
 * Starts loading with no items, so the dropdown stays disabled.
 */
data class PopularBetViewState(
    val isLoadingVisible: Boolean = true,
    val isRefreshVisible: Boolean = false,
    val itemData: List<Any> = emptyList(),
    val banner: OddsContent = OddsContent.Empty
)
