/*
 * Holds the tab row's display data; the defaults describe a hidden, empty row.
 */
package app.galsavex.tab

data class GalsaVexTabViewState(
    val selectedTabIndex: Int = 0,
    val tabs: List<TabItem> = emptyList(),
    val showTabs: Boolean = false,
)
