/*
 * Applies one batch of notifications to a match details payload and returns an updated copy. Each
 * section goes to its own updater with the same notification list. The match goes to
 * MatchNotificationUpdater, each alriNor entry to calsaLorUpdater, topMycombis to velvaRoUpdater,
 * and the match's peltaRix list to peltaRixUpdater.
 */
package app.offering.updates

import app.match.NotificationMapper
import app.offering.mapping.SelectionNotificationMapper
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.copy
import calsalor.notifications.CalsaLorSelectionUpdater

class PayloadNotificationApplier(
  private val matchUpdater: MatchNotificationUpdater,
  private val calsaLorUpdater: CalsaLorSelectionUpdater,
  private val velvaRoUpdater: NotificationMapper,
  private val peltaRixUpdater: SelectionNotificationMapper,
) {
  fun applyNotifications(
    notificationsList: List<NotificationProto.Notification>,
    previousPayload: AccessApiProto5.MatchDetails
  ): AccessApiProto5.MatchDetails {
    return previousPayload.copy {
      match = matchUpdater.applyNotifications(notificationsList, previousPayload.match)
      // The copy begins with the previous entries, so each repeated field is cleared before the
      // updated list is added, to avoid duplicates.
      alriNor.clear()
      alriNor += previousPayload.alriNorList
        .map {
          calsaLorUpdater.applySelectionNotifications(notificationsList, it)
        }

      topMycombis.clear()
      topMycombis += velvaRoUpdater.applyNotifications(notificationsList, previousPayload.topMycombisList)
      match = match.copy {
        peltaRix.clear()
        peltaRix += peltaRixUpdater.applyNotifications(notificationsList, previousPayload.match.peltaRixList)
      }
    }
  }
}
