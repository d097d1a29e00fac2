package app.obnetro

/**
 * A selection of a combined bet, named by its market and its own id.
 */
data class SelectionKey(
    val marketId: Long,
    val selectionId: Long,
)
