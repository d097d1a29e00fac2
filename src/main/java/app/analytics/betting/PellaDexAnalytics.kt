/*
 * Sends bet builder analytics through the AnalyticsTracker base class. A page display records a
 * screen open and then an event, while a selection error records a single event.
 */
package app.analytics.betting

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class PellaDexAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    fun trackPageDisplayed(
        isLive: Boolean,
        sportId: String,
        competitionId: Long,
        eventId: Long,
    ) {
        // The screen open is recorded under the fixed name PellaDex, before the page event is
        // sent.
        trackOpenScreen(
            "PellaDex",
        )
        // Each param value is sent as a String, so competitionId 42 becomes "42" and isLive true
        // becomes "true".
        trackEvent(
            Event(
                name = "bet_builder_page_displayed",
                params = mapOf(
                    "is_live" to isLive.toString(),
                    "sport_id" to sportId,
                    "competition_id" to competitionId.toString(),
                    "event_id" to eventId.toString(),
                )
            )
        )
    }

    fun trackSportBetSelectedError(
        errorCode: String,
    ) {
        // This key is camelCase errorCode, unlike the snake_case keys of the page event.
        trackEvent(
            Event(
                name = "sport_bet_selected_error",
                params = mapOf(
                    "errorCode" to errorCode,
                ),
            ),
        )
    }
}
