/*
 * Holds a limits card's visibility, title and per-universe limit states, hidden by default.
 */
package com.jaldavex.feature.limits.ui.universe

data class CardLimitsViewState(
    val visible: Boolean = false,
    val title: String = "",
    val universesLimitsViewState: List<UniverseLimitsViewState> = listOf()
)
