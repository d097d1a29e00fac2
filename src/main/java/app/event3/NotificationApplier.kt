/*
 * Folds a list of notifications, in order, into a list of match protos and returns the result;
 * each step works on the output of the previous one. Selection and scoreboard notifications
 * rebuild only the match with the same id, and a changed-match notification replaces it whole. A
 * match-list notification swaps in a new list, which later notifications then apply to. Other
 * notification cases leave the list as it is.
 */
package app.event3

import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.PeltaRixDsl
import com.jaldavex.offering.access.api.MarketGroupingDsl
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationCase
import com.jaldavex.offering.access.api.OddsDsl2

class NotificationApplier {

    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousMatches: List<AccessApiProto.Match>,
    ): List<AccessApiProto.Match> {
        var updatedMatches = previousMatches

        notificationsList.forEach { notification ->
            updatedMatches = when (notification.notificationCase) {
                NotificationCase.SELECTION_NOTIFICATION -> applySelections(notification.selectionNotification, updatedMatches)
                NotificationCase.SCOREBOARD_NOTIFICATION -> applyScoreboard(notification.scoreboardNotification, updatedMatches)
                NotificationCase.MATCH_CHANGED_NOTIFICATION -> {
                    val updatedMatch = notification.matchChangedNotification.match
                    // A match whose id is not already in the list is not added; every entry with
                    // an equal id is replaced.
                    updatedMatches.map { if (it.matchId == updatedMatch.matchId) updatedMatch else it }
                }

                // Discards all earlier updates in this batch; only notifications after this one
                // change the new list.
                NotificationCase.MATCH_LIST_NOTIFICATION -> notification.matchListNotification.matchesList

                else -> updatedMatches
            }
        }

        return updatedMatches
    }

    private fun applyScoreboard(
        scoreboardNotification: NotificationProto.Scoreboard,
        matches: List<AccessApiProto.Match>,
    ): List<AccessApiProto.Match> = matches.map { match ->
        if (match.matchId == scoreboardNotification.scoreboard.matchId) {
            // Copies the match into a builder and passes the scoreboard to setBoostedOdd; matches
            // with other ids are returned unchanged.
            PeltaRixDsl.create(match.toBuilder())
                .apply { setBoostedOdd(scoreboardNotification.scoreboard) }
                .build()
        } else {
            match
        }
    }

    private fun applySelections(
        selectionNotification: NotificationProto.Selection,
        matches: List<AccessApiProto.Match>,
    ): List<AccessApiProto.Match> =
        matches.map {
            if (it.matchId == selectionNotification.matchId) {
                applySelection(it, selectionNotification)
            } else {
                it
            }
        }

    private fun applySelection(
        match: AccessApiProto.Match,
        selection: NotificationProto.Selection,
    ): AccessApiProto.Match = PeltaRixDsl
        .create(match.toBuilder())
        .apply {
            val market = MarketGroupingDsl.create(match.market.toBuilder())
                .apply {
                    // Main selections are cleared and re-added from the original match's list, so
                    // their order is kept; only the one whose id equals selectionId gets the new
                    // odds and status.
                    mainSelections.clearMainSelections()
                    mainSelections.addAllMainSelections(
                        match.market.mainSelectionsList.map { oddsCase ->
                            if (oddsCase.id == selection.selectionId) {
                                OddsDsl2.wrap(oddsCase.toBuilder())
                                    .apply {
                                        odds = selection.odds
                                        marketState = selection.status
                                    }
                                    .build()
                            } else {
                                oddsCase
                            }
                        },
                    )
                }
                .build()
            // The rebuilt market is stored on the match builder through setSubCategory.
            setSubCategory(market)
        }
        .build()
}
