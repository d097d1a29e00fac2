/*
 * Immutable totals and per-selection state; taxed total winnings and taxes may be null, and
 * nextBonus defaults to null when omitted.
 */
package app.pelsatro

import betting4.Decimal
import betting4.NextBonus
import betting4.Taxes

data class SingleState(
    val totalPotentialWinnings : Decimal,
    val totalPotentialWinningsWithTax : Decimal?,
    val totalStake : Decimal,
    val totalNetStake : Decimal,
    val selections: List<SelectionState>,
    val taxes : Taxes?,
    val isDradalor : Boolean,
    val userCanPlaceBet : Boolean,
    val suggestedSelections : List<SuggestedSelectionState>,
    val nextBonus : NextBonus? = null
)
