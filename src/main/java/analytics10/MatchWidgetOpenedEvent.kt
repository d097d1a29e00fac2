package analytics10

import analytics7.Event
import app.analytics.matchpage.MatchPageAnalytics

/** The statistics web widgets that an event page opens in its bottom sheet. */
enum class MatchWidget(val trackingName: String) {
    Standings("standings"),
    Statistics("statistics"),
}

/** A widget of an event page was opened. */
data class MatchWidgetOpenedEvent(
    val widget: MatchWidget,
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
) {
    fun toTrackingEvent(): Event =
        Event(
            name = "matchPageWidgetOpened",
            params = mapOf(
                "widget" to widget.trackingName,
                "is_live" to isLive.toString(),
                "sport_id" to sportId,
                "competition_id" to competitionId.toString(),
                "event_id" to eventId.toString(),
            ),
        )
}

fun MatchPageAnalytics.trackWidgetOpened(event: MatchWidgetOpenedEvent) {
    trackEvent(event.toTrackingEvent())
}
