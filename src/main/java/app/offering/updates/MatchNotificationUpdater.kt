/*
 * Folds a list of notifications into an immutable protobuf match and returns a new copy.
 * Notifications are applied in list order, each on top of the previous result, so a later
 * notification for the same field wins. A selection notification is pushed into every category,
 * with per-market changes delegated to SelectionNotificationUpdater. A scoreboard notification
 * replaces the whole scoreboard.
 */
package app.offering.updates

import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.copy
import market.selection.update.SelectionNotificationUpdater

class MatchNotificationUpdater(
  private val marketNotificationUpdater: SelectionNotificationUpdater,
) {

  /**
   * The match's scoreboard is replaced wholesale by the notification's inner scoreboard field, not
   * merged with it.
   */
  private fun applyScoreboard(scoreboard: NotificationProto.Scoreboard, match: AccessApiProto.Match): AccessApiProto.Match {
    return match.copy {
      this.scoreboard = scoreboard.scoreboard
    }
  }

  private fun applySelection(selection: NotificationProto.Selection, match: AccessApiProto.Match): AccessApiProto.Match {
    return match.copy {
      // The copy starts with the old categories, so they are cleared first; otherwise the mapped
      // list would be appended after them and duplicate every category.
      subCategories.clear()
      subCategories += match.subCategoriesList.map { category ->
        category.applySelectionToCategory(selection)
      }
    }
  }

  // The category is only rebuilt when one of its markets, or of their grouped markets, is the selection's market.
  private fun AccessApiProto.MarketList.applySelectionToCategory(selection: NotificationProto.Selection): AccessApiProto.MarketList {
    if (marketsList.any { market -> market.id == selection.marketId || market.groupMarketsList.any { it.id == selection.marketId } }) {
      return copy {
        markets.clear()
        // Every market of a matching category is passed through applySelection, not only the
        // market whose id matched.
        markets += marketsList.map { marketNotificationUpdater.applySelection(it, selection) }
      }
    }
    // A category that does not match is returned as the same instance, unchanged.
    return this
  }

  fun applyNotifications(
    notificationsList: List<NotificationProto.Notification>,
    previousMatch: AccessApiProto.Match
  ): AccessApiProto.Match {
    var match = previousMatch
    // Notification cases other than selection and scoreboard are ignored. An empty list returns
    // previousMatch itself.
    notificationsList.forEach { notification ->
      when(notification.notificationCase) {
        NotificationProto.Notification.NotificationCase.SELECTION_NOTIFICATION -> {
          match = applySelection(notification.selectionNotification, match)
        }
        NotificationProto.Notification.NotificationCase.SCOREBOARD_NOTIFICATION -> {
          match = applyScoreboard(notification.scoreboardNotification, match)
        }
        else -> Unit
      }
    }
    return match
  }

}
