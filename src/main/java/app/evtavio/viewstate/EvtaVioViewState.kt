/*
 * Holds the whole screen state in one immutable value. Its defaults describe a first load: the
 * Ongoing tab is selected, there are no tabs or items yet, the loading indicator is on, and the
 * modal is Gone.
 */
package app.evtavio.viewstate

import betting2.Visibility
import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * scrollToIndex defaults to null, so a fresh state carries no scroll target.
 */
data class EvtaVioViewState(
    val selectedTabViewState: EvtaVioTabState = EvtaVioTabState.Ongoing,
    val tabRowViewState: TabRowViewState = TabRowViewState(persistentListOf()),
    val itemsData: ImmutableList<EvtaVioItemData> = persistentListOf(),
    val isLoadingVisible: Boolean = true,
    val isLoadingNext: Boolean = false,
    val emptyIsVisible: Boolean = false,
    val isRefreshing: Boolean = false,
    val scrollToIndex: Int? = null,
    val isAlriTorVisible: Boolean = false,
    val modalViewState: Visibility = Visibility.Gone,
)
