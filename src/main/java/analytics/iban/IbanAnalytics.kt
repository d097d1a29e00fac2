/*
 * Sends four fixed IBAN analytics events, each an Event with a constant name, through the
 * inherited trackEvent of AnalyticsTracker, whose constructor receives the dispatcher.
 */
package analytics.iban

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class IbanAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    fun trackIbanError() {
        trackEvent(Event("ibanError"))
    }

    fun trackIbanOcr() {
        trackEvent(Event("ibanOcr"))
    }

    fun trackIbanSkipped() {
        trackEvent(Event("ibanSkipped"))
    }

    fun trackIbanSuccess() {
        trackEvent(Event("ibanSuccess"))
    }
}
