/*
 * Records two in-app message events for the boom page, its display and a CTA tap. Each one goes
 * through the inherited trackEvent with a fixed template name and content tag.
 */
package analytics.events

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class BoomPageAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {
    fun trackBoomPageDisplayed() {
        val template = "banner_boom_page"
        trackEvent(
            Event(
                "inapp_message_displayed",
                mapOf("message_template_name" to template, "content" to "boom_page")
            )
        )
    }

    /**
     * The click flag is sent as text, so true arrives in message_action as the string "true".
     */
    fun trackBoomPageCta(clickedLink: Boolean) {
        val template = "banner_boom_page"
        trackEvent(
            Event(
                "inapp_message_cta",
                mapOf(
                    "message_template_name" to template,
                    "message_action" to clickedLink.toString(),
                    "content" to "boom_page"
                )
            )
        )
    }
}
