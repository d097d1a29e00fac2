/*
 * Turns the proto selection status enum into the integer that SelectionMapper passes to
 * TicketStatusMapper.fromCode.
 */
package app.market.mapping

import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus

// Numeric status code: 0 unspecified, 1 online, 2 suspended, 3 closed.
fun SelectionStatus.toStatusCode(): Int = when (this) {
    SelectionStatus.SELECTION_STATUS_UNSPECIFIED -> 0
    SelectionStatus.SELECTION_STATUS_ONLINE -> 1
    SelectionStatus.SELECTION_STATUS_SUSPENDED -> 2
    SelectionStatus.SELECTION_STATUS_CLOSED -> 3
    // An UNRECOGNIZED value shares code 0 with UNSPECIFIED.
    SelectionStatus.UNRECOGNIZED -> 0
}
