package com.jaldavex.feature.winnings.ui.banner

/**
 * Starts hidden; the banner shows only after setVisible(true).
 */
internal data class WinningsBannerViewState(
    val isVisible: Boolean = false
)
