/*
 * Turns an event into a RoxEvent named "myactivity_filter" that keeps only its frequency
 * parameter.
 */
package myactivity

import analytics7.Event
import app.analytics.RoxEvent

object MyActivityAnalyticsMapper {
    fun toAnalyticsEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = "myactivity_filter",
            params = buildMap { event.params?.let { put("frequency", it["frequency"]) } }
        )
    }
}
