/*
 * Reports exclusion-flow interactions as analytics events: each method builds one Event with a
 * fixed name and passes it to the inherited trackEvent, which uses the dispatcher given to the
 * constructor.
 */
package app.analytics8

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class ExclusionAnalytics(baseAnalyticsManager: AnalyticsDispatcher) :
    AnalyticsTracker(baseAnalyticsManager) {

    /**
     * The reason string is sent unchanged as the reasonType parameter, with no check for empty
     * values.
     */
    fun trackExclusionReason(reasonType: String) {
        trackEvent(
            Event(
                name = "exclusionReasonCta",
                params = mapOf("reasonType" to reasonType)
            )
        )
    }

    fun trackExclusionSuccessShown() {
        trackEvent(
            Event(name = "exclusionSuccessModalDisplayed")
        )
    }

    fun trackExclusionRequestShown() {
        trackEvent(
            Event(name = "exclusionRequestModalDisplayed")
        )
    }

    fun trackExclusionRequestCta(action: String) {
        trackEvent(
            Event(
                name = "exclusionRequestModalCta",
                params = mapOf("actionName" to action)
            )
        )
    }

    companion object
}
