/*
 * Immutable bet snapshot that refers to selections by id string, with stake, bet type, insurance
 * flag and nullable odds.
 */
package app.pelsatro

import betting4.BetType
import betting4.Decimal
import betting4.MultipleOdds
import betting4.MultipleWinnings

data class ZalnoVikState(
    val betSelectionIds : List<String>,
    val stake : Decimal,
    val odds : MultipleOdds?,
    val multipleWinnings: MultipleWinnings,
    val isDradalor : Boolean,
    val type : BetType,
    val isInsured: Boolean
)
