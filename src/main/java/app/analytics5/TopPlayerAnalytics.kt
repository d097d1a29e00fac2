/*
 * Builds a top-player-card selection event and hands it to the trackEvent inherited from the
 * tracker built on the given dispatcher.
 */
package app.analytics5

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class TopPlayerAnalytics(baseAnalyticsManager: AnalyticsDispatcher) :
    AnalyticsTracker(baseAnalyticsManager) {

    /**
     * The event carries one parameter, screen_name, set from the category's value rather than the
     * category object itself.
     */
    fun trackSelectedTopPlayerCard(screenName: OfferCategory) {
        trackEvent(
            Event(
                "selected_top_player_card",
                mapOf(
                    "screen_name" to screenName.value
                )
            )
        )
    }

    companion object
}
