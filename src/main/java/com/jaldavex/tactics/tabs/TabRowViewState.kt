package com.jaldavex.tactics.tabs

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds the complete view state of a tab row.
 */
@ConsistentCopyVisibility
internal data class TabRowViewState internal constructor(
    /**
     * Text displayed on every tab.
     */
    val pages: ImmutableList<CharSequence>,
    /**
     * Initial page selected of the [TabRowViewState].
     */
    val initialPage: Int = 0,
    /**
     * Defines the appearance when selected of [TabRowViewState].
     */
    val colorActivation: TabColorActivation = TabColorActivation.BLACK
)
