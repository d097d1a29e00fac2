package app.analytics.betting

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event

class PellaDexAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
) : AnalyticsTracker(baseAnalyticsManager) {

    companion object

    /**
     * Logs a screen view and then a separate event on every call, so calling it twice records two
     * page views.
     */
    fun trackPageDisplayed(
        isLive: Boolean,
        sportId: String,
        competitionId: Long,
        eventId: Long,
    ) {
        trackScreen(
            "PellaDex",
        )
        trackEvent(
            Event(
                eventType = "bet_builder_page_displayed",
                parameters = mapOf(
                    "is_live" to isLive,
                    "sport_id" to sportId,
                    "competition_id" to competitionId,
                    "event_id" to eventId,
                )
            )
        )
    }

    /**
     * The key stays camelCase "errorCode", unlike the page event's snake_case keys. Renaming it
     * changes what gets sent.
     */
    fun trackSportBetSelectedError(
        errorCode: String,
    ) {
        trackEvent(
            Event(
                eventType = "sport_bet_selected_error",
                parameters = mapOf(
                    "errorCode" to errorCode,
                ),
            ),
        )
    }
}
