/*
 * A closed set of settlement results; only Lost carries data, an optional winning selection label.
 */
package app.bet

sealed class BetResult {
    data object NotSet : BetResult()
    data class Lost(val winningSelectionLabel: String?) : BetResult()
    data object Won : BetResult()
    data object Canceled : BetResult()
    data object Voided : BetResult()
}
