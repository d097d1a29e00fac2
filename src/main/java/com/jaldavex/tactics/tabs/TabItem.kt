package com.jaldavex.tactics.tabs

import androidx.annotation.StringRes

/**
 * Represents a single tab item.
 *
 * This sealed interface defines the base structure for tab items,
 * supporting different ways of defining the tab's title.
 */
public sealed interface TabItem {
    /**
     * Both variants take index first and default decoration to TabSelection.NoneSelection, which
     * sits before the title. A caller that leaves decoration out must pass the title by name, for
     * example Raw(index = 0, title = "All").
     */
    public val index: Int
    public val decoration: TabSelection

    /**
     * Represents a tab item where the title is provided as a raw [String].
     *
     * @property index The index of the tab.
     * @property decoration The [TabSelection] indicating how to decorate the tab when it is selected.
     * Defaults to [TabSelection.NoneSelection].
     * @property title The string to be displayed as the tab's title.
     */
    public data class RawTab(
        override val index: Int,
        override val decoration: TabSelection = TabSelection.NoneSelection,
        public val title: String
    ) : TabItem

    /**
     * Represents a tab item where the title is provided as a string resource ID.
     *
     * @property index The index of the tab.
     * @property decoration The [TabSelection] indicating how to decorate the tab when it is selected.
     * Defaults to [TabSelection.NoneSelection].
     * @property titleResource The string resource ID (e.g., `R.string.some_title`) for the tab's title.
     */
    public data class ResourceTab(
        override val index: Int,
        override val decoration: TabSelection = TabSelection.NoneSelection,
        @StringRes public val titleResource: Int
    ) : TabItem
}
