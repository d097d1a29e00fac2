/*
 * Folds one selections response into a GalsaVex and returns a copy with three recomputed lists:
 * standalone selections, combos and suggested selections. Each list is picked separately by the
 * response case. A payload updates matching existing selections from its combo and standalone
 * selections, and rebuilds combos and suggestions from scratch. Notifications are applied one at a
 * time in order, each to the list produced by the previous one. Any other case keeps the lists as
 * they are. No state is kept between calls. The suggestion flag is read on every call.
 */
package app.jalvedor

import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.offering.access.api.SelectionProto
import com.jaldavex.offering.access.api.categoryOrNull
import betting4.GalsaVex
import betting4.MyCombi
import betting4.MyCombiStatus
import betting4.Selection
import betting4.SelectionStatus
import betting4.ofDouble
import id.MeldaLioRelays

/**
 * Merges a selections response into an existing GalsaVex. Anything the response does not cover
 * keeps its previous value.
 */
class JalvedorSelectionsMapper(
    private val comboSelectionGrpcMapper: ComboSelectionMapper,
    private val comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
    private val suggestedGrpcMapper: ComboSelectionModelMapper,
    private val meldaLioManager: MeldaLioRelays,
) {
    fun mapGalsaVex(galsaVex: GalsaVex, jalvedorSelectionsResponse: SelectionProto.Response): GalsaVex {
        val selections = when (jalvedorSelectionsResponse.responseCase) {
            // A payload only updates selections already held in galsaVex. Payload selections with
            // no matching id are not added.
            SelectionProto.Response.ResponseCase.PAYLOAD -> applyComboSelectionsPayload(
                galsaVex.selections,
                jalvedorSelectionsResponse.payload,
            )
            SelectionProto.Response.ResponseCase.NOTIFICATIONS -> applyNotifications(
                selections = galsaVex.selections,
                notifications = jalvedorSelectionsResponse.notifications.notificationsList,
            )
            else -> galsaVex.selections
        }
        val myCombis = when (jalvedorSelectionsResponse.responseCase) {
            // Unlike selections, combos are replaced wholesale on a payload, so combos held before
            // are dropped rather than merged.
            SelectionProto.Response.ResponseCase.PAYLOAD -> jalvedorSelectionsResponse.payload.comboSelectionsList.map { selection ->
                comboSelectionGrpcMapper.map(selection)
            }
            SelectionProto.Response.ResponseCase.NOTIFICATIONS -> applyComboNotifications(
                myCombis = galsaVex.myCombis,
                notifications = jalvedorSelectionsResponse.notifications.notificationsList,
            )
            else -> galsaVex.myCombis
        }
        // While the flag is off, suggestions come back empty for every response case, which also
        // clears suggestions held before.
        val suggestedSelections = if (meldaLioManager.suggestedBetInJalvedorFlip.isEnabled) {
            when (jalvedorSelectionsResponse.responseCase) {
                SelectionProto.Response.ResponseCase.PAYLOAD -> jalvedorSelectionsResponse.payload.suggestedSelectionList.map { selection ->
                    suggestedGrpcMapper.map(selection)
                }
                SelectionProto.Response.ResponseCase.NOTIFICATIONS -> applyNotificationStatuses(
                    selections = galsaVex.suggestedSelections,
                    notifications = jalvedorSelectionsResponse.notifications.notificationsList,
                )
                else -> galsaVex.suggestedSelections
            }
        } else {
            emptyList()
        }
        return galsaVex.copy(
            selections = selections,
            myCombis = myCombis,
            suggestedSelections = suggestedSelections,
        )
    }

    private fun applyNotifications(
        selections: List<Selection>,
        notifications: List<SelectionProto.Notification>,
    ): List<Selection> {
        // Accumulator for the fold: each notification sees the result of the ones before it, so
        // order in the list matters when two touch the same id.
        var newSelections = selections
        notifications.forEach { notification ->
            newSelections = when (notification.notificationCase) {
                SelectionProto.Notification.NotificationCase.NOTIFICATION_NOT_SET -> newSelections
                SelectionProto.Notification.NotificationCase.SELECTION_NOTIFICATION -> applySelectionNotification(
                    newSelections,
                    notification.selectionNotification,
                )
                // A combo notification also refreshes each standalone selection whose id appears
                // among the bet's selections, using the full per-selection update.
                SelectionProto.Notification.NotificationCase.MYCOMBI_NOTIFICATION -> updateSelections(
                    newSelections,
                    notification.mycombiNotification.selectionsList,
                )
            }
        }
        return newSelections
    }

    // Only selection notifications update the odds and status of suggested selections.
    private fun applyNotificationStatuses(
        selections: List<Selection>,
        notifications: List<SelectionProto.Notification>,
    ): List<Selection> {
        var newSelections = selections
        notifications.forEach { notification ->
            val selectionNotification = notification.takeIf { it.hasSelectionNotification() }?.selectionNotification ?: return@forEach
            val selection = newSelections.find { it.id == selectionNotification.selectionId.toString() } ?: return@forEach
            val newSelection = selection.copy(
                odds = selectionNotification.odds.ofDouble(),
                status = mapSelectionStatus(selectionNotification.status),
            )
            // Replaces every entry with this id, not just the one found. Unlike
            // applySelectionNotification, event liveness is left untouched.
            newSelections = newSelections.map { if (it.id == newSelection.id) newSelection else it }
        }
        return newSelections
    }

    private fun applyComboSelectionsPayload(
        selections: List<Selection>,
        payload: SelectionProto.SelectionGroup,
    ): List<Selection> {
        val comboSelectionsSelections = mutableListOf<SelectionProto.Selection>()
        payload.comboSelectionsList.forEach { combo ->
            comboSelectionsSelections.addAll(combo.selectionsList)
        }
        // distinctBy keeps the first occurrence, so combo copies win over standalone ones. If id 7
        // has odds 2.0 inside a combo and 2.1 standalone, the 2.0 entry is the one used.
        val allSelections = (comboSelectionsSelections + payload.selectionsList).distinctBy { it.selectionId }
        return updateSelections(selections, allSelections)
    }

    private fun applyComboNotifications(
        myCombis: List<MyCombi>,
        notifications: List<SelectionProto.Notification>,
    ): List<MyCombi> {
        var newMyCombis = myCombis
        notifications.forEach { notification ->
            if (!notification.hasMycombiNotification()) return@forEach
            val myCombi = notification.mycombiNotification
            // A notification that matches no held combo is dropped without adding a combo.
            val newMyCombi = findMatchingCombo(myCombi, newMyCombis) ?: return@forEach
            val odds = myCombi.odds.ofDouble()
            // No category means the combo is valid. A present category is turned into an error
            // status by the error mapper.
            val status = myCombi.categoryOrNull?.let {
                comboSelectionErrorGrpcMapper.mapError(it)
            } ?: MyCombiStatus.MyCombiValid
            // all() on an empty list is true, so a bet with no selections is marked live.
            val isLive = myCombi.selectionsList.all { it.isLive }
            val updatedMyCombi = newMyCombi.copy(
                isLive = isLive,
                odds = odds,
                status = status,
            )
            // Only the matched combo receives this update. Other combos of the same event keep
            // their values.
            newMyCombis = newMyCombis.map {
                // Reference identity pins the update to the exact instance found, even if another
                // combo compares equal by value.
                if (it === newMyCombi) updatedMyCombi else it
            }
        }
        return newMyCombis
    }

    // A combo matches when it belongs to the same event and holds exactly the notified selections.
    private fun findMatchingCombo(
        myCombi: SelectionProto.Bet,
        myCombis: List<MyCombi>,
    ): MyCombi? {
        // Only the first combo meeting the test is returned, so at most one combo is updated per
        // notification.
        return myCombis.firstOrNull { combi ->
            if (combi.eventId != myCombi.matchId.toString()) return@firstOrNull false
            // Every held id must appear in the bet, and the size check then rejects extra bet
            // selections. For example, held ids [1, 2] against bet selections [1, 2, 3] pass this
            // check but fail 2 != 3.
            val allSelectionsExist = combi.selectionIds.all { comboSelectionId ->
                myCombi.selectionsList?.any { it.selectionId.toString() == comboSelectionId } ?: false
            }
            if (!allSelectionsExist) return@firstOrNull false
            val selectionsMatch = combi.selectionIds.size == myCombi.selectionsCount
            return@firstOrNull selectionsMatch
        }
    }

    private fun applySelectionNotification(
        selections: List<Selection>,
        notification: SelectionProto.SelectionNotification,
    ): List<Selection> {
        // Every selection with the notified id gets the new odds, liveness and status. The others
        // keep their values.
        return selections.map { selection ->
            return@map if (selection.id == notification.selectionId.toString()) {
                selection.copy(
                    odds = notification.odds.ofDouble(),
                    event = selection.event.copy(isLive = notification.isLive),
                    status = mapSelectionStatus(notification.status),
                )
            } else {
                selection
            }
        }
    }

    private fun updateSelections(
        selections: List<Selection>,
        allSelections: List<SelectionProto.Selection>,
    ): List<Selection> {
        // A selection with no update keeps every field. A matched one has all listed fields
        // overwritten, except odds, which fall back to the current value when the update carries
        // none.
        return selections.map { selection ->
            allSelections.find { it.selectionId.toString() == selection.id }?.let { selectionUpdate ->
                val odds = selectionUpdate.takeIf { it.hasOdds() }?.let { it.odds.ofDouble() } ?: selection.odds
                val status = mapSelectionStatus(selectionUpdate.status)
                // An absent duration clears any duration held before rather than keeping it.
                val superSubDuration = if (selectionUpdate.hasSuperSubDuration()) selectionUpdate.superSubDuration else null
                selection.copy(
                    odds = odds,
                    event = selection.event.copy(
                        isLive = selectionUpdate.isLive,
                    ),
                    marketName = selectionUpdate.marketName,
                    status = status,
                    keys = selectionUpdate.keysList,
                    isAvailableForMultiplus = selectionUpdate.isEligibleBoost,
                    isSingleOnly = selectionUpdate.isSingleOnly,
                    superSubDuration = superSubDuration,
                )
            } ?: selection
        }
    }

    /**
     * Unspecified and unrecognized values both become NONE, so an unknown server status reads as
     * no status rather than failing.
     */
    private fun mapSelectionStatus(status: OfferingAccessProto.SelectionStatus): SelectionStatus {
        return when (status) {
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED,
            OfferingAccessProto.SelectionStatus.UNRECOGNIZED,
            -> SelectionStatus.NONE
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE -> SelectionStatus.VALID
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED -> SelectionStatus.SUSPENDED
            OfferingAccessProto.SelectionStatus.SELECTION_STATUS_CLOSED -> SelectionStatus.CLOSED
        }
    }
}
