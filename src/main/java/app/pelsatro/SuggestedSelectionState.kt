/*
 * Holds a suggested selection together with the odds it had before.
 */
package app.pelsatro

import betting4.Decimal
import betting4.Selection

data class SuggestedSelectionState(
    val selection: Selection,
    val previousOdds: Decimal
)
