/*
 * Keeps a locally held list of matches up to date by replaying server notifications over it. Each
 * notification kind either replaces the whole list, replaces one match, or patches that match's
 * scoreboard or one selection's odds and status. Every step returns a new list built with protobuf
 * copy builders and never changes the input.
 */
package com.jaldavex.feature.evleza.data

import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationCase
import com.jaldavex.offering.access.api.NotificationProto.Scoreboard as ScoreboardNotification
import com.jaldavex.offering.access.api.NotificationProto.Selection as SelectionNotification
import com.jaldavex.offering.access.api.copy

class EvleZaNotificationApplier {
    /**
     * Folds the notifications in order, so each one sees the result of the one before. For
     * example, a scoreboard update for match A followed by a match-list notification with only B
     * gives [B], and the update is lost. An empty notification list returns previousMatches
     * unchanged.
     */
    fun applyNotifications(
        notificationsList: List<Notification>,
        previousMatches: List<Match>
    ): List<Match> {
        return notificationsList.fold(previousMatches) { currentMatches, notification ->
            when (notification.notificationCase) {
                NotificationCase.SELECTION_NOTIFICATION -> applySelection(notification.selectionNotification, currentMatches)
                NotificationCase.SCOREBOARD_NOTIFICATION -> applyScoreboard(notification.scoreboardNotification, currentMatches)
                // Replaces every match whose id matches. If no current match has that id, the list
                // is left as it was and the match is not added.
                NotificationCase.MATCH_CHANGED_NOTIFICATION -> {
                    val updatedMatch = notification.matchChangedNotification.match
                    currentMatches.map { match ->
                        if (match.matchId == updatedMatch.matchId) {
                            updatedMatch
                        } else {
                            match
                        }
                    }
                }
                // Drops the current list entirely and adopts the server's list, including its
                // order.
                NotificationCase.MATCH_LIST_NOTIFICATION -> notification.matchListNotification.matchesList
                else -> currentMatches
            }
        }
    }

    /**
     * Swaps the whole scoreboard of each match whose id equals the scoreboard's own matchId and
     * leaves the other matches untouched.
     */
    private fun applyScoreboard(notification: ScoreboardNotification, currentMatchList: List<Match>): List<Match> {
        return currentMatchList.map { match ->
            if (match.matchId == notification.scoreboard.matchId) {
                match.copy {
                    scoreboard = notification.scoreboard
                }
            } else {
                match
            }
        }
    }

    private fun applySelection(
        notification: SelectionNotification,
        currentMatchList: List<Match>
    ): List<Match> {
        return currentMatchList.map { match ->
            if (match.matchId == notification.matchId) {
                applySelectionToMatch(match, notification)
            } else {
                match
            }
        }
    }

    /**
     * Rebuilds the main selections in their original order and changes only the selection with the
     * notified id. If no selection has that id, the market comes out with the same entries.
     */
    private fun applySelectionToMatch(match: Match, notification: SelectionNotification): Match =
        match.copy {
            market = match.market.copy {
                // The builder list is cleared before refilling it; without this, every selection
                // would appear twice.
                mainSelections.clear()
                mainSelections.addAll(
                    match.market.mainSelectionsList.map { selection ->
                        if (selection.id == notification.selectionId) {
                            selection.copy {
                                odds = notification.odds
                                status = notification.status
                            }
                        } else {
                            selection
                        }
                    }
                )
            }
        }
}
