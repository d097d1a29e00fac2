/*
 * Maps a bet selection to a status icon from its result, its match status and whether cashout is
 * available, and falls back to no status.
 */
package app.elvalix

import app.bet.BetResult
import app.bet.BetSelection
import app.match2.MatchStatus
import app.evtavio.viewstate.SelectionStatus
import resources.IconResources

class SelectionStatusMapper {
    fun toStatus(selection: BetSelection, isCashoutAvailable: Boolean): SelectionStatus {
        // Branches are tried top to bottom and the first match wins. Won, Lost, Canceled and
        // Voided ignore match status and cashout.
        return when {
            // A pending selection gets this icon whenever its match is not Live, an ended match
            // included.
            selection.result is BetResult.NotSet && selection.matchStatus != MatchStatus.Live ->
                SelectionStatus.StatusIcon(
                    IconResources.selectionPending
                )
            selection.result is BetResult.Won ->
                SelectionStatus.StatusIcon(
                    IconResources.selectionWon
                )
            selection.result is BetResult.Lost ->
                SelectionStatus.StatusIcon(
                    IconResources.selectionLost
                )
            selection.result is BetResult.Canceled || selection.result is BetResult.Voided ->
                SelectionStatus.StatusIcon(
                    IconResources.selectionVoid
                )
            // A pending selection in a Live match gets the live icon only when cashout is
            // available. Otherwise it falls through to NoStatus.
            selection.result is BetResult.NotSet &&
                    selection.matchStatus == MatchStatus.Live &&
                    isCashoutAvailable -> SelectionStatus.StatusIcon(
                IconResources.selectionLive
            )
            else -> SelectionStatus.NoStatus
        }
    }
}
