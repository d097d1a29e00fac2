package com.jaldavex.feature.evleza.ui.event

import app.tabs.CategoryTabViewState

/** What the virtual event page sends to its view model. */
sealed interface VirtualEventAction {
    /** Reload the event (pull to refresh, retry). */
    data object Refresh : VirtualEventAction

    data object CloseClicked : VirtualEventAction

    /** A category tab was tapped. */
    data class TabClicked(val tab: CategoryTabViewState) : VirtualEventAction

    /** A sub-category chip was tapped: the list scrolls to its header. */
    data class SubCategoryClicked(val id: String) : VirtualEventAction

    /** The list was scrolled into the section of another sub-category. */
    data class SubCategoryScrolled(val id: String) : VirtualEventAction
}
