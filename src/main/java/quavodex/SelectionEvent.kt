package quavodex

/** The market selection that the sheet's user validated, for the match page to add to the slip. */
data class SelectionEvent(val marketId: Long, val selectionId: Long)
