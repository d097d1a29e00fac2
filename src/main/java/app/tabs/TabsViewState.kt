/*
 * Describes the tab row: its category tabs, the selected index and two flags.
 */
package app.tabs

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults give no tabs with index 0 selected.
 */
data class TabsViewState(
    val categoriesViewState: ImmutableList<CategoryTabViewState> = persistentListOf(),
    val selectedIndex: Int = DEFAULT_SELECTED_INDEX,
    val hasTabs: Boolean = false,
    val isMyCombiAmongTabs: Boolean = false
) {
    companion object {
        private const val DEFAULT_SELECTED_INDEX: Int = 0
    }
}
