/*
 * Carries multichance CTA context and converts it into a multichance_cta event.
 */
package analytics10

import analytics7.Event
import app.extensions.putIfNotEmpty

data class MultiChanceCtaEvent(
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long?,
    val eventId: Long,
    val categoryCode: String,
) {
    /**
     * Starts from four fixed params, then passes putIfNotEmpty the competition_id key, with null
     * as the value when competitionId is null.
     */
    fun toTrackingEvent(): Event =
        Event(
            name = "multichance_cta",
            params = mutableMapOf(
                "is_live" to isLive.toString(),
                "sport_id" to sportId.toString(),
                "event_id" to eventId.toString(),
                "category_code" to categoryCode,
            ).putIfNotEmpty("competition_id", competitionId?.toString()),
        )

    companion object
}
