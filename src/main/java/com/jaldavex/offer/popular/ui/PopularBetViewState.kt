/*
 * Screen state for the popular page whose defaults describe the first load: loading shown, no
 * items and an empty banner.
 */
package com.jaldavex.offer.popular.ui

import app.odds.BannerState
import app.odds.OddsAction

data class PopularBetViewState(
    val isLoadingVisible: Boolean = true,
    val isRefreshVisible: Boolean = false,
    val itemData: List<OddsAction> = emptyList(),
    val banner: BannerState = BannerState.Empty
)
