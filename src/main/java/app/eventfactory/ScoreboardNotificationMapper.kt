/*
 * Folds a batch of offering notifications, in order, into a list of BetOfferDetails. A selection
 * notification updates odds and status on entries whose selection matches, and a scoreboard
 * notification replaces the scoreboard on entries of the matching match. A top-players
 * notification swaps in a whole new list. Protobuf copy builders create new messages, so the
 * caller's list and its messages are left unchanged.
 */
package app.eventfactory

import com.jaldavex.offering.access.api.AccessApiProto.BetOfferDetails
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationCase
import com.jaldavex.offering.access.api.copy

class ScoreboardNotificationMapper {

    private fun applyScoreboardNotification(
        scoreboardNotification: NotificationProto.Scoreboard,
        topPlayer: BetOfferDetails
    ): BetOfferDetails {
        // Every entry with this match id gets the new scoreboard, while entries for other matches
        // pass through as they are.
        return if (scoreboardNotification.scoreboard.matchId == topPlayer.matchId) {
            topPlayer.copy { scoreboard = scoreboardNotification.scoreboard }
        } else {
            topPlayer
        }
    }

    private fun applySelectionNotification(
        notification: NotificationProto.Selection,
        topPlayer: BetOfferDetails
    ): BetOfferDetails {
        // hasSelection skips entries that have no selection. Only odds and status are replaced,
        // and the other selection fields are kept.
        return if (topPlayer.hasSelection() && topPlayer.selection.id == notification.selectionId) {
            topPlayer.copy {
                selection = topPlayer.selection.copy {
                    odds = notification.odds
                    status = notification.status
                }
            }
        } else {
            topPlayer
        }
    }

    fun mapNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousTopPlayerList: List<BetOfferDetails>
    ): List<BetOfferDetails> {
        var topPlayerList = previousTopPlayerList

        // Notifications apply in list order, each to the result of the previous one. Any other
        // case, including none set, hits the empty else and leaves the list unchanged.
        notificationsList.forEach { notification ->

            when (notification.notificationCase) {

                NotificationCase.SELECTION_NOTIFICATION -> {
                    val selectionNotification = notification.selectionNotification
                    topPlayerList = topPlayerList.map {
                        applySelectionNotification(selectionNotification, it)
                    }
                }

                NotificationCase.SCOREBOARD_NOTIFICATION -> {
                    val scoreboardNotification = notification.scoreboardNotification
                    topPlayerList = topPlayerList.map {
                        applyScoreboardNotification(scoreboardNotification, it)
                    }
                }

                NotificationCase.TOP_PLAYERS_NOTIFICATION -> {
                    // This replaces the list rather than merging it, so changes from earlier
                    // notifications in the batch are dropped. Later notifications apply to the new
                    // list.
                    topPlayerList = notification.topPlayersNotification.topPlayersList
                }

                else -> { }
            }
        }
        return topPlayerList
    }
}
