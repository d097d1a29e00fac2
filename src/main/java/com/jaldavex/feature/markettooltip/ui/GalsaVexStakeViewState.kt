package com.jaldavex.feature.markettooltip.ui

/** What the market tooltip dialog shows: the market's title and the tooltip text read for it. */
data class GalsaVexStakeViewState(
    val title: String = "",
    val description: String = "",
)
