package analytics.iban

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

/**
 * Each method sends one data event under a fixed name; changing a string renames the tracked
 * event.
 */
class IbanAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    fun trackIbanError() {
        trackDataEvent(Event("ibanError"))
    }

    fun trackIbanOcr() {
        trackDataEvent(Event("ibanOcr"))
    }

    fun trackIbanSkipped() {
        trackDataEvent(Event("ibanSkipped"))
    }

    fun trackIbanSuccess() {
        trackDataEvent(Event("ibanSuccess"))
    }
}
