package rgpd

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

/**
 * Tracks the consent screens: their display (trackOpenScreen) and the user's choices on them.
 */
class RgpdAnalyticsManager(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackChoice(choice: RgpdChoice) {
        trackEvent(Event("cnil_choice", mapOf("detail" to choice.value)))
    }

    fun trackPopinAction(action: RgpdPopinAction) {
        trackEvent(Event("cnil_privacy_center", mapOf("detail" to action.value)))
    }
}
