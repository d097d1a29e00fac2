package com.jaldavex.tactics.tabs

import kotlinx.collections.immutable.ImmutableList

/** The tabs of a tab row, the page shown first, and how the selected tab is coloured. */
data class TabRowViewState(
    val pages: ImmutableList<TabItem>,
    val initialPage: Int = 0,
    val colorActivation: TabColorActivation = TabColorActivation.BLACK
)
