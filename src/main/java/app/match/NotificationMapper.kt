package app.match

import com.jaldavex.offering.access.api.AccessApiProto.VelvaRoModel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationCase
import com.jaldavex.offering.access.api.copy

/**
 * Applies the offering notifications to the MyCombi (VelvaRo) combinations: a selection notification
 * updates the status of that selection in every combination holding it, a MyCombi notification
 * updates the combined odds of its combination, and a top-MyCombi notification replaces the whole
 * list. Notifications apply in order; other cases leave the list as it is.
 */
class NotificationMapper {

    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousVelvaRoList: List<VelvaRoModel>,
    ): List<VelvaRoModel> = notificationsList.fold(previousVelvaRoList) { velvaRoList, notification ->
        when (notification.notificationCase) {
            NotificationCase.SELECTION_NOTIFICATION -> velvaRoList.map { velvaRo ->
                applySelection(notification.selectionNotification, velvaRo)
            }
            NotificationCase.MYCOMBI_NOTIFICATION -> velvaRoList.map { velvaRo ->
                val myCombi = notification.mycombiNotification
                if (velvaRo.id == myCombi.id && myCombi.hasOdds()) velvaRo.copy { computedOdds = myCombi.odds } else velvaRo
            }
            NotificationCase.TOP_MYCOMBI_NOTIFICATION -> notification.velvaRoNotification.topMycombisList
            else -> velvaRoList
        }
    }

    private fun applySelection(selection: NotificationProto.Selection, velvaRo: VelvaRoModel): VelvaRoModel =
        if (velvaRo.selectionsList.none { it.selectionId == selection.selectionId }) {
            velvaRo
        } else {
            velvaRo.copy {
                selections.clear()
                selections += velvaRo.selectionsList.map {
                    if (it.selectionId == selection.selectionId) it.copy { status = selection.status } else it
                }
            }
        }
}
