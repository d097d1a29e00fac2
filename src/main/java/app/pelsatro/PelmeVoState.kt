/*
 * Immutable snapshot of one bet with its selections, combis, odds, winnings and validation status;
 * taxes may be null.
 */
package app.pelsatro

import betting4.Bet
import betting4.BetValidationError
import betting4.Decimal
import betting4.MultipleWinnings
import betting4.Taxes

data class PelmeVoState(
    val selections : List<SelectionState>,
    val myCombis : List<MyCombiState>,
    val odds : Decimal,
    val winnings: MultipleWinnings,
    val bet : Bet,
    val status : BetValidationError,
    val userCanPlaceBet : Boolean,
    val taxes : Taxes?
)
