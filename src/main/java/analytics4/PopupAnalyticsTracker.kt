/*
 * Sends fixed-name analytics events for a popup and a login call to action through the inherited
 * trackEvent.
 */
package analytics4

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class PopupAnalyticsTracker(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackPopupDisplayed() {
        trackEvent(Event("icje_popup_displayed"))
    }

    fun trackPopupCta(send: Boolean) {
        // A true send flag is reported as action_name Send and false as Leave, so this is the only
        // event here that carries a parameter.
        trackEvent(Event("icje_popup_cta", mapOf("action_name" to if (send) "Send" else "Leave")))
    }

    fun trackLoginCta() {
        trackEvent(Event("login_cta"))
    }

    companion object
}
