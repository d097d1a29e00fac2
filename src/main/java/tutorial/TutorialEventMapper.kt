/*
 * Copies an event's name and params, unchanged, into a RoxEvent.
 */
package tutorial

import analytics7.Event
import app.analytics.RoxEvent

object TutorialEventMapper {
    fun toAnalyticsEvent(event: Event): RoxEvent {
        return RoxEvent(
            name = event.name,
            params = event.params
        )
    }
}
