package com.jaldavex.offer.popular.ui

import app.odds.BannerState

/**
 * Starts loading with no items, so the dropdown stays disabled.
 */
data class PopularBetViewState(
    val isLoadingVisible: Boolean = true,
    val isRefreshVisible: Boolean = false,
    val itemData: List<Any> = emptyList(),
    val banner: BannerState = BannerState.Empty
)
