package app.brisavan.mapping

import betting4.SelectionStatus
import javax.inject.Inject

/**
 * Reads a shared selection's status code: 1 online, 2 suspended, 3 closed; anything else is unknown.
 */
class SelectionStatusMapper @Inject constructor() {
    fun toStatus(status: Int): SelectionStatus = when (status) {
        1 -> SelectionStatus.VALID
        2 -> SelectionStatus.SUSPENDED
        3 -> SelectionStatus.CLOSED
        else -> SelectionStatus.NONE
    }
}
