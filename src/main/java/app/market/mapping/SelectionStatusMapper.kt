package app.market.mapping

import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus2

// Numeric status code: 0 unspecified, 1 online, 2 suspended, 3 closed.
fun SelectionStatus2.toStatusCode(): Int = when (this) {
    SelectionStatus2.SELECTION_STATUS_UNSPECIFIED -> 0
    SelectionStatus2.SELECTION_STATUS_ONLINE -> 1
    SelectionStatus2.SELECTION_STATUS_SUSPENDED -> 2
    SelectionStatus2.SELECTION_STATUS_CLOSED -> 3
    // Unrecognized values fall back to 0, the same code as UNSPECIFIED.
    SelectionStatus2.UNRECOGNIZED -> 0
}
