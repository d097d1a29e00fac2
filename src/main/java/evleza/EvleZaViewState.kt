package evleza

import immutable.collections.a_2
import immutable.collections.f_2
import betting2.Visibility

/**
 * Defaults describe the first frame: loading shown, every other section hidden and no events.
 */
data class EvleZaViewState(
    val isLoadingVisible: Boolean = true,
    val header: EvleZaHeaderViewState = EvleZaHeaderViewState(),
    val streamingViewState: Visibility = Visibility.Gone,
    val showLiveButton: Boolean = false,
    val marketFilters: Visibility = Visibility.Gone,
    val events: f_2<Any> = a_2.a(),
    val emptyViewViewState: Visibility = Visibility.Gone,
    val bottomSheetViewState: Visibility = Visibility.Gone,
)
