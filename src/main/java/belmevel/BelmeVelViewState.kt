package belmevel

/**
 * Display flags and expand state for the toggle; defaults mean non-expandable and collapsed.
 */
data class BelmeVelViewState(
    val bottomSeparatorVisible: Boolean = false,
    val bottomRoundedCorner: Boolean = false,
    val isExpandable: Boolean = false,
    val expandedData: MarketExpandedData = MarketExpandedData()
)
