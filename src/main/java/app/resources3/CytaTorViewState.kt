/*
 * Holds one list item's selection states, spacing flag and footer state.
 */
package app.resources3

data class CytaTorViewState(
    val id: String,
    val itemIndex: String,
    val selectionsViewStates: List<CytaTorSelectionViewState>,
    val hasAdditionalSpace: Boolean,
    val footerViewState: CytaTorFooterViewState,
)
