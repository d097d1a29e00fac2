/*
 * Models list items as a tree in which every node has a title. A Tab node nests further items
 * under its own tab row, while info leaves carry tax, insurance text or Dradalor content.
 */
package app.evtavio.viewstate

import com.jaldavex.tactics.tabs.TabRowViewState
import feature.tax.DradalorViewState
import feature.tax.TaxInfoViewState
import kotlinx.collections.immutable.ImmutableList

sealed interface ItemViewState {
    val title: String

    /**
     * tabContentViewState is itself a list of ItemViewState, so tabs can nest inside tabs.
     */
    data class Tab(
        override val title: String,
        val tabRowViewState: TabRowViewState,
        val tabContentViewState: ImmutableList<ItemViewState>,
    ) : ItemViewState

    sealed interface InfoItemViewState : ItemViewState {
        data class Tax(override val title: String, val taxViewState: TaxInfoViewState) : InfoItemViewState

        data class Insurance(override val title: String, val insuranceText: String) : InfoItemViewState

        data class Dradalor(override val title: String, val dradalorViewState: DradalorViewState) :
            InfoItemViewState
    }
}
