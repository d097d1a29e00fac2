/*
 * Immutable screen state whose defaults show loading, a default header, every Visibility field
 * Gone, the live button hidden and no events. The events list accepts items of any type.
 */
package evleza

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList
import betting2.Visibility

data class EvleZaViewState(
    val isLoadingVisible: Boolean = true,
    val header: EvleZaHeaderViewState = EvleZaHeaderViewState(),
    val streamingViewState: Visibility = Visibility.Gone,
    val showLiveButton: Boolean = false,
    val marketFilters: Visibility = Visibility.Gone,
    val events: PersistentList<Any> = persistentListOf(),
    val emptyViewViewState: Visibility = Visibility.Gone,
    val bottomSheetViewState: Visibility = Visibility.Gone,
)
