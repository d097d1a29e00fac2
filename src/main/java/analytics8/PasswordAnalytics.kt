/*
 * Sends password screen events, each an Event with a fixed name that is handed to the inherited
 * trackEvent.
 */
package analytics8

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

/**
 * Keeps no state of its own; the dispatcher goes only to the superclass.
 */
class PasswordAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    fun sendPasswordChangedDisplayed() {
        trackEvent(event = Event(name = "password_changed_displayed"))
    }

    fun sendForgotPasswordLinkCta() {
        trackEvent(event = Event(name = "forgot_password_link_cta"))
    }

    fun sendForgotPasswordLinkDisplayed() {
        trackEvent(event = Event(name = "forgot_password_link_displayed"))
    }
}
