package tabstate

import app.pelsatro.TabKind
import app.pelsatro.TabViewState
import betting4.GalsaVex

/**
 * The slip's tabs for its current selections: none while a single bet is the only choice (an empty
 * slip or one selection, shown as the single layout through NONE), SINGLE and MULTIPLE from two, and
 * SYSTEM as well from three when system bets are enabled. The tab row thus appears with its tabs and
 * selection at once, never growing under an index its earlier tabs did not have.
 */
class GetTabViewState {

    /**
     * The requested tab is kept while the slip offers it. Otherwise MULTIPLE is picked when offered,
     * else the first tab (NONE without tabs).
     */
    fun get(galsaVex: GalsaVex, selectedTab: TabKind, isSystemEnabled: Boolean): TabViewState {
        val count = galsaVex.selections.size
        val tabs = when {
            count <= 1 -> emptyList()
            // A system bet needs more than two selections
            count == 2 || !isSystemEnabled -> listOf(TabKind.SINGLE, TabKind.MULTIPLE)
            else -> listOf(TabKind.SINGLE, TabKind.MULTIPLE, TabKind.SYSTEM)
        }
        val tab = when {
            selectedTab in tabs -> selectedTab
            TabKind.MULTIPLE in tabs -> TabKind.MULTIPLE
            else -> tabs.firstOrNull() ?: TabKind.NONE
        }
        return TabViewState(tabs = tabs, selectedTab = tab, numberOfSelection = count)
    }
}
