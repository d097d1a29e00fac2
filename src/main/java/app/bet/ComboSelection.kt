/*
 * One combo leg's market, selection, result and string ids.
 */
package app.bet

data class ComboSelection(
    val marketLabel: String,
    val selectionLabel: String,
    val result: BetResult,
    val selectionId: String,
    val marketId: String
)
