/*
 * Turns bet-screen user actions into analytics calls on the inherited AnalyticsTracker, which is
 * built around the given AnalyticsDispatcher. Most methods wrap a fixed event name and string
 * parameters into an Event and pass it to trackEvent, while trackSportEvent and the ShareBetEvent
 * overload report screen opens instead. Values such as isInsured are sent in their toString form.
 * The class adds no fields of its own, so its methods can be called in any order.
 */
package analytics.bet

import analytics.event.BetScreenType
import analytics.event.MyBetEvent
import analytics.event.MyBetScreen
import analytics.event.ReplacePopupCta
import analytics.event.ShareBetEvent
import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsScreen
import analytics7.AnalyticsTracker
import analytics7.Event
import app.bet.BetOutcome
import app.bet.BetReport
import app.betting.model2.BrisaVanCtaEvent

class BetAnalyticsTracker(baseAnalyticsManager: AnalyticsDispatcher) :
    AnalyticsTracker(baseAnalyticsManager) {
    companion object

    fun trackTelmeVelClick(betId: String) {
        trackEvent(
            Event(
                name = "cancel_bet_cta",
                params = mapOf("bet_id" to betId)
            )
        )
    }

    fun trackCopyBet(betReport: BetReport) {
        // Any outcome other than NotSet counts as settled, so a Cashout, Refunded or Won report is
        // logged under Settled's eventName.
        val screenType = when (betReport.result) {
            is BetOutcome.NotSet -> BetScreenType.NotSet
            is BetOutcome.Canceled,
            is BetOutcome.Cashout,
            is BetOutcome.Lost,
            is BetOutcome.Refunded,
            is BetOutcome.Voided,
            is BetOutcome.Won -> BetScreenType.Settled
        }

        trackEvent(
            Event(
                name = "copy_mybet_cta",
                params = mapOf(
                    "screenName" to screenType.eventName,
                    "BetIsInsured" to betReport.isInsured.toString()
                )
            )
        )
    }


    fun trackReplacePopupDisplayed() {
        trackEvent(Event(name = "replace_popup_displayed"))
    }


    fun trackReplacePopupCta(cta: ReplacePopupCta) {
        val ctaLabel = when (cta) {
            ReplacePopupCta.KEEP -> "keep"
            ReplacePopupCta.CHANGE -> "change"
        }
        trackEvent(
            Event(
                name = "replace_popup_cta",
                params = mapOf("cta" to ctaLabel)
            )
        )
    }

    fun trackPelmeVoCta() {
        trackEvent(Event(name = "edit_bet_cta"))
    }

    /**
     * The "value" parameter is fixed to "screenshot", so the only thing that varies between these
     * events is the screen name taken from the MyBetEvent.
     */
    fun trackShareFilter(event: MyBetEvent) {
        trackEvent(
            Event(
                name = "mybet_share_filter",
                params = mapOf(
                    "value" to "screenshot",
                    "screenName" to event.eventName
                )
            )
        )
    }

    /**
     * Reports a screen open named after the MyBetScreen and passes AnalyticsScreen.SPORT with it,
     * instead of building an Event.
     */
    fun trackSportEvent(event: MyBetScreen) {
        trackOpenScreenAndSubUniverse(event.eventName, AnalyticsScreen.SPORT)
    }

    /**
     * Overloads trackEvent by parameter type: a ShareBetEvent is logged as a screen open of its
     * eventName, while calls that pass an Event resolve to the inherited trackEvent.
     */
    fun trackEvent(event: ShareBetEvent) {
        trackOpenScreen(event.eventName)
    }

    /**
     * The map is typed String? so the four base values pass through as given, and the two optional
     * keys are added only when their source is non-null.
     */
    fun trackBrisaVan(event: BrisaVanCtaEvent, selectionIds: List<*>?) {
        trackEvent(
            Event(
                name = "BrisaVanCta",
                params = mutableMapOf<String, String?>(
                    "BrisaVanCtaValue" to event.value.value,
                    "BrisaVanCtaType" to event.type.value,
                    "BrisaVanCtaFrom" to event.from.value,
                    "BrisaVanInsured" to event.isInsured.toString()
                ).apply {
                    // Elements are joined with their toString and commas, so ids 7 and 9 give
                    // "7,9". A null list omits the key, but an empty list still adds it with an
                    // empty value.
                    selectionIds
                        ?.let { put("BrisaVanCtaSelections", it.joinToString(",")) }
                    event.token
                        ?.let { put("BrisaVanCtaToken", it) }
                }
            )
        )
    }
}
