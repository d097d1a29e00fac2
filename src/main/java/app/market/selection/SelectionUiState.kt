package app.market.selection

/** One column of a market selection row: a selection, an empty column that keeps its width, or nothing. */
sealed interface SelectionUiState {
    data class Present(val selection: MarketSelectionViewState) : SelectionUiState

    /** Holds its column so the other columns stay aligned. */
    data object Placeholder : SelectionUiState

    /** Takes no space. */
    data object Absent : SelectionUiState
}
