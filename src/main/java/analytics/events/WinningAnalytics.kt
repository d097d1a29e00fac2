/*
 * Emits three winning-related events through the inherited trackEvent: bet progress, a recap of
 * the amount won, and a share action tagged with type cta. Every parameter is turned into a string
 * before it enters the event map, so numbers and flags reach the dispatcher as text.
 */
package analytics.events

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class WinningAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackWinningProgress(
        numberOfBet: Int,
        progressBet: Int,
        betIdentifier: String,
        lastStep: Boolean
    ) {
        trackEvent(
            Event(
                "winning_progress", mapOf(
                    "number_of_bet" to numberOfBet.toString(),
                    "progress_bet" to progressBet.toString(),
                    "bet_id" to betIdentifier,
                    "last_step" to lastStep.toString()
                )
            )
        )
    }

    /**
     * Double.toString keeps the decimal part, so an amount of 10 is sent as "10.0", not "10".
     */
    fun trackWinningRecap(amountWin: Double, numberOfBet: Int) {
        trackEvent(
            Event(
                "winning_recap", mapOf(
                    "amount_win" to amountWin.toString(),
                    "number_of_bet" to numberOfBet.toString()
                )
            )
        )
    }

    fun trackPostdigestShare(amountWin: Double, numberOfBet: Int) {
        trackEvent(
            Event(
                "postdigest_share", mapOf(
                    "type" to "cta",
                    "amount_win" to amountWin.toString(),
                    "number_of_bet" to numberOfBet.toString()
                )
            )
        )
    }
}
