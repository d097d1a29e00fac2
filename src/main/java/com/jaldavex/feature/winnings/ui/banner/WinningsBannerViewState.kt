/*
 * Holds the banner's visibility, which is hidden by default.
 */
package com.jaldavex.feature.winnings.ui.banner

data class WinningsBannerViewState(
    val isVisible: Boolean = false
)
