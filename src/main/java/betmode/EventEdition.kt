package betmode

import betting4.Selection

/** Whether a placed bet is being edited and holds a selection of the event [eventId]. */
fun isEventInEdition(betMode: BetMode, eventId: String, selections: List<Selection>): Boolean =
    betMode == BetMode.EDIT_BET && selections.any { it.event.id == eventId }
