/*
 * Holds the market id and title used to build the tooltip route.
 */
package com.jaldavex.feature.markettooltip.ui

data class MarketTooltipDialogDestinationArgs(
    val marketId: Long,
    val title: String,
)
