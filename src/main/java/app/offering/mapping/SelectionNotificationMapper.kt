package app.offering.mapping

import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationCase

/**
 * An empty notification list returns previousPeltaRixList itself.
 */
class SelectionNotificationMapper {
    // Replays the notifications in order: a selection notification updates the odds of the matching
    // items, a boosted odds notification replaces the whole list.
    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousPeltaRixList: List<AccessApiProto.MatchOffering>,
    ) = notificationsList.fold(previousPeltaRixList) { boostedOddItems, notification ->
        when (notification.notificationCase) {
            // Items whose selectionId differs pass through, so an unmatched notification leaves
            // the list unchanged.
            NotificationCase.SELECTION_NOTIFICATION -> boostedOddItems.map { item ->
                updateSelection(notification.selectionNotification, item)
            }
            // Discards earlier updates; later selection notifications apply to this new list.
            // Unset or other cases are ignored.
            NotificationCase.BOOSTED_ODDS_NOTIFICATION -> notification.peltaRixNotification.peltaRixList
            else -> boostedOddItems
        }
    }

    private fun updateSelection(
        selection: NotificationProto.Selection,
        boostedOdd: AccessApiProto.MatchOffering,
    ): AccessApiProto.MatchOffering {
        return if (boostedOdd.selectionId == selection.selectionId) boostedOdd.toBuilder().apply {
            odds = selection.odds
        }.build() else boostedOdd
    }
}
