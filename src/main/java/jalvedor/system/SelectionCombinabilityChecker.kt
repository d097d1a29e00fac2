/*
 * Classifies why a selection cannot join a slip, and returns NONE only when the selection is not
 * suspended, not closed and not single-only, and canAddSelection accepts it for the slip.
 */
package jalvedor.system

import betting4.GalsaVex
import betting4.Selection
import betting4.SelectionStatus
import betting4.canAddSelection
import app.pelsatro.SelectionErrorStatus

class SelectionCombinabilityChecker {

    fun checkCombinable(
        selection: Selection,
        galsaVex: GalsaVex,
    ): SelectionErrorStatus {
        // The first matching case wins, so a suspended selection reports SUSPENDED even if it is
        // also single-only.
        return when {
            selection.status == SelectionStatus.SUSPENDED -> SelectionErrorStatus.SUSPENDED
            selection.status == SelectionStatus.CLOSED -> SelectionErrorStatus.CLOSED
            selection.isSingleOnly -> SelectionErrorStatus.SINGLE_ONLY
            !selection.canAddSelection(galsaVex) -> SelectionErrorStatus.NOT_COMBINABLE
            else -> SelectionErrorStatus.NONE
        }
    }
}
