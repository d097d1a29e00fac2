package app.tabs

import immutable.collections.a_2
import immutable.collections.f_2

/**
 * hasTabs is set separately and is not derived from categoriesViewState; by default it is false.
 */
data class TabsViewState(
    val categoriesViewState: f_2<CategoryTabViewState> = a_2.a(),
    val selectedIndex: Int = DEFAULT_SELECTED_INDEX,
    val hasTabs: Boolean = false,
    val isMyCombiAmongTabs: Boolean = false
) {
    companion object {
        private const val DEFAULT_SELECTED_INDEX: Int = 0
    }
}
