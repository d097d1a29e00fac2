/*
 * Turns bet-cancellation actions and errors into named Event objects with string parameters, and
 * passes each one to the inherited trackEvent. Each public method builds one event. The private
 * helpers map a boolean flag or an eligibility value to the fixed strings placed in the params.
 * Two methods share the name error_displayed and differ only in their type_of_error value.
 */
package analytics.telmevel

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.bet.model.BetCanceled
import app.bet.model.BetEligibility
import app.format.CurrencyManager

/**
 * Event names sent here must match the handler names in TelmeVelTrackingSource.
 */
class TelmeVelAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
    private val currencyManager: CurrencyManager,
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Builds the accepted_cancel_bet event. The params map is mutable so that the optional date
     * can be added after the fixed entries are in place.
     */
    fun trackAcceptedTelmeVel(betId: String, isDradaLor: Boolean, cancelResponse: BetCanceled) {
        trackEvent(
            Event(
                name = "accepted_cancel_bet",
                params = mutableMapOf(
                    "bet_id" to betId,
                    "stake" to cancelResponse.stake.toString(),
                    "currency_code" to currencyManager.getCurrencyCode(),
                    "stake_type" to stakeTypeName(isDradaLor),
                    "remaining_cancelation_count" to cancelResponse.remainingCancelations.toString(),
                ).apply {
                    // The next_cancelation_date key is present only when the response carries a
                    // date; when the date is null, the key is left out rather than sent empty.
                    cancelResponse.nextCancelationDate?.let { put("next_cancelation_date", it.toString()) }
                }
            )
        )
    }

    fun trackErrorDisplayed(error: BetEligibility) {
        trackEvent(
            Event(
                name = "error_displayed",
                params = mapOf(
                    "feature" to "canceled bet",
                    "type_of_error" to errorCodeName(error),
                )
            )
        )
    }

    fun trackCancelPopupDeclined() = trackCancelPopupAction("no")

    fun trackCancelPopupConfirmed() = trackCancelPopupAction("yes")

    fun trackCancelPopupDisplayed() {
        trackEvent(Event(name = "cancel_bet_popup_displayed"))
    }

    /**
     * Sends the same event name as trackErrorDisplayed, but with the fixed type GENERIC instead of
     * a value mapped from a BetEligibility.
     */
    fun trackGenericError() {
        trackEvent(
            Event(
                name = "error_displayed",
                params = mapOf(
                    "feature" to "canceled bet",
                    "type_of_error" to "GENERIC",
                )
            )
        )
    }

    private fun stakeTypeName(isDradaLor: Boolean): String {
        return if (isDradaLor) "dradalor" else "realMoney"
    }

    private fun trackCancelPopupAction(actionName: String) {
        trackEvent(
            Event(
                name = "cancel_bet_popup_cta",
                params = mapOf("action_name" to actionName)
            )
        )
    }

    private fun errorCodeName(betEligibility: BetEligibility): String {
        // The when has a branch for each value it names, so CANT_BET is reported as
        // NO_MORE_CANCELATIONS while NOT_ELIGIBLE keeps its own name.
        return when (betEligibility) {
            BetEligibility.CANT_BET -> "NO_MORE_CANCELATIONS"
            BetEligibility.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
        }
    }

    companion object

}
