/*
 * Holds the three column slots of one market row, each defaulting to Absent, and exposes them as a
 * list in column order for rendering.
 */
package app.market.selection

data class MarketSelectionRowViewState(
    val selection0: SelectionUiState = SelectionUiState.Absent,
    val selection1: SelectionUiState = SelectionUiState.Absent,
    val selection2: SelectionUiState = SelectionUiState.Absent,
    val bottomSpace: Boolean = false,
    val bottomRoundedCorner: Boolean = false,
) {
    val selections get() = listOf(selection0, selection1, selection2)
}
