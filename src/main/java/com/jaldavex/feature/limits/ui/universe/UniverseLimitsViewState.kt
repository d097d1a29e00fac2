package com.jaldavex.feature.limits.ui.universe

/**
 * Holds a title plus one LimitViewState per entry, in list order.
 */
data class UniverseLimitsViewState(val title: String, val limitsViewState: List<LimitViewState>)
