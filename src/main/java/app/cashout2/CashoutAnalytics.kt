/*
 * Builds named cashout analytics events and passes each one to the inherited trackEvent. Every
 * method sends the bet id and the current amount. The success and reoffer methods can also send
 * the earlier amount. Amounts travel as strings. The event names are repeated as literals in
 * CashoutEventRegistry and CashoutEventMapper, so a name must change in all three places together.
 */
package app.cashout2

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import java.math.BigDecimal

class CashoutAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Amounts go through BigDecimal.toString, which keeps the scale, so 12.50 is sent as "12.50"
     * and not as "12.5".
     */
    fun trackTryCashout(betId: String, cashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                "try_cashout",
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString()
                )
            )
        )
    }

    fun trackConfirmationDisplayed(betId: String, cashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                "confirmation_cashout_displayed",
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString()
                )
            )
        )
    }

    /**
     * Adds old_cashout_amount only when an earlier amount is given. With null the event carries
     * just bet_id and cashout_amount, and CashoutEventMapper.mapCashoutSuccess then stores null
     * under the missing key.
     */
    fun trackCashoutSuccess(betId: String, cashoutAmount: BigDecimal, oldCashoutAmount: BigDecimal?) {
        val params = if (oldCashoutAmount != null) {
            mapOf(
                "bet_id" to betId,
                "cashout_amount" to cashoutAmount.toString(),
                "old_cashout_amount" to oldCashoutAmount.toString()
            )
        } else {
            mapOf(
                "bet_id" to betId,
                "cashout_amount" to cashoutAmount.toString()
            )
        }

        trackEvent(
            Event(
                "cashout_success",
                params
            )
        )
    }

    fun trackCashoutRefused(betId: String, cashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                "cashout_refused",
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString()
                )
            )
        )
    }

    /**
     * Unlike the success event, both reoffer methods require the earlier amount, so their events
     * always carry all three keys.
     */
    fun trackReofferDisplayed(betId: String, cashoutAmount: BigDecimal, oldCashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                "cashout_reoffer_displayed",
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                    "old_cashout_amount" to oldCashoutAmount.toString()
                )
            )
        )
    }

    fun trackReofferRefused(betId: String, cashoutAmount: BigDecimal, oldCashoutAmount: BigDecimal) {
        trackEvent(
            Event(
                "cashout_reoffer_refused",
                mapOf(
                    "bet_id" to betId,
                    "cashout_amount" to cashoutAmount.toString(),
                    "old_cashout_amount" to oldCashoutAmount.toString()
                )
            )
        )
    }

}
