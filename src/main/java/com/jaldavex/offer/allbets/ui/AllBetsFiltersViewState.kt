/*
 * Immutable state for the filter strip: sport chips, live toggle selection, selected tab and
 * related values.
 */
package com.jaldavex.offer.allbets.ui

import com.jaldavex.tactics.chips.ChipViewState

data class AllBetsFiltersViewState(
    val filtersData: List<ChipViewState> = emptyList(),
    val lastFilterClicked: String = "",
    val liveFilterSelected: Boolean = true,
    val selectedTabIndex: Int = 0,
    val backgroundOpacity: Float = 0f,
)
