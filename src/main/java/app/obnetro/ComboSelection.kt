/*
 * Holds odds, match and selection ids for one combo selection, with an error code defaulting to
 * NONE.
 */
package app.obnetro

data class ComboSelection(
    val odds: Double,
    val matchId: Long,
    val selectionIds: List<Long>,
    val selectionMarketIds: List<SelectionKey>?,
    val selectionErrorCode: SelectionErrorCode = SelectionErrorCode.NONE
)
