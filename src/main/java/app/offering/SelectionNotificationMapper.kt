/*
 * Applies notifications in order to a list of JalveDor protos and returns the resulting list. A
 * selection notification rewrites the odds and status of matching selections in every JalveDor. A
 * top-multiples notification replaces the whole list with the one it carries, which discards any
 * earlier updates.
 */
package app.offering

import com.jaldavex.offering.access.api.AccessApiProto.JalveDor
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.copy

class SelectionNotificationMapper() {

    /**
     * Rebuilds the selections of the copy in their original order. Entries that have no selection,
     * or a different id, pass through unchanged, and every entry matching the id is updated.
     */
    private fun updateSelection(notificationSelection: NotificationProto.Selection, jalveDor: JalveDor): JalveDor {
        return jalveDor.copy {
            selections.clear()
            selections += jalveDor.selectionsList.map { eventSummary ->
                if (eventSummary.hasSelection() && eventSummary.selection.id == notificationSelection.selectionId) {
                    eventSummary.copy {
                        selection = eventSummary.selection.copy {
                            odds = notificationSelection.odds
                            status = notificationSelection.status
                        }
                    }
                } else eventSummary
            }
        }
    }

    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousCytaTorList: List<JalveDor>
    ): List<JalveDor> {
        var cytaTorList = previousCytaTorList
        for (notification in notificationsList) {
            // For example, starting from [A], a selection update followed by a top-multiples
            // notification carrying [B] gives [B]. Other cases are ignored.
            when (notification.notificationCase) {
                NotificationProto.Notification.NotificationCase.SELECTION_NOTIFICATION -> {
                    cytaTorList = cytaTorList.map { jalveDor ->
                        updateSelection(notification.selectionNotification, jalveDor)
                    }
                }
                NotificationProto.Notification.NotificationCase.TOP_MULTIPLES_NOTIFICATION -> {
                    cytaTorList = notification.topMultiplesNotification.topMultiplesList
                }
                else -> {}
            }
        }
        // An empty notificationsList returns previousCytaTorList unchanged.
        return cytaTorList
    }
}
