/*
 * Pairs a selection with its error status; the three Decimal fields default to null.
 */
package app.pelsatro

import betting4.Decimal
import betting4.Selection

data class SelectionState(
    val selection: Selection,
    val error: SelectionErrorStatus,
    val potentialWinnings: Decimal? = null,
    val potentialWinningsWithTax: Decimal? = null,
    val peltaRix: Decimal? = null
)
