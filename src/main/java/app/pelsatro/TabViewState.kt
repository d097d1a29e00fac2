/*
 * Immutable tab state; defaults mean no tabs, TabKind.NONE selected, zero selections.
 */
package app.pelsatro

data class TabViewState(
    val tabs: List<TabKind> = emptyList(),
    val selectedTab: TabKind = TabKind.NONE,
    val numberOfSelection: Int = 0,
)
