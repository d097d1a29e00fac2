/*
 * Applies selection notifications to a RecentBetMarket. Notifications of any other case are
 * filtered out, and the remaining ones are folded into the market in list order. Each one updates
 * odds and status only when its selection id matches the market's selection.
 */
package calsalor.notifications

import com.jaldavex.offering.access.api.AccessApiProto.RecentBetMarket
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationCase
import com.jaldavex.offering.access.api.NotificationProto.Selection
import com.jaldavex.offering.access.api.copy

class CalsaLorSelectionUpdater {

    fun applySelectionNotifications(
        notificationsList: List<Notification>,
        previousCalsaLor: RecentBetMarket,
    ): RecentBetMarket {
        // Notifications other than selection notifications are ignored. An empty list returns
        // previousCalsaLor unchanged.
        val calsaLorSelections = notificationsList
            .filter {
                it.notificationCase == NotificationCase.SELECTION_NOTIFICATION
            }
            .map {
                it.selectionNotification
            }
        // Each step's result feeds the next, so two notifications for the same id leave the later
        // one's values. If nothing matches, the original instance is returned.
        return calsaLorSelections.fold(previousCalsaLor) { previousCalsaLor, notificationSelection ->
            previousCalsaLor.applySelectionNotification(notificationSelection)
        }
    }

    private fun RecentBetMarket.applySelectionNotification(
        notificationSelection: Selection,
    ): RecentBetMarket {
        // A market without a selection, or with another selection id, passes through unchanged. On
        // a match, copy rebuilds the market and selection, replacing only odds and status and
        // keeping every other field.
        return if (hasSelection() && selection.id == notificationSelection.selectionId) {
            copy {
                selection = selection.copy {
                    odds = notificationSelection.odds
                    status = notificationSelection.status
                }
            }
        } else {
            this
        }
    }

}
