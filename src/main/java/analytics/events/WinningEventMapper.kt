/*
 * Supplies transforms for the three event names that WinningAnalytics emits. Each one passes the
 * Event through toRoxEvent with no step of its own.
 */
package analytics.events

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import app.analytics.toRoxEvent

class WinningEventMapper : EventMappingSource {

    /**
     * Each name must stay identical to the string WinningAnalytics passes to Event. If an event is
     * renamed on either side, it no longer matches its transform.
     */
    override fun eventTransforms(): List<EventTransform> = listOf(
        EventTransform(
            name = "winning_recap",
            transform = {
                toRecapEvent(it)
            }
        ),
        EventTransform(
            name = "winning_progress",
            transform = {
                toProgressEvent(it)
            }
        ),
        EventTransform(
            name = "postdigest_share",
            transform = {
                toShareEvent(it)
            }
        )
    )

    private fun toRecapEvent(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun toProgressEvent(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun toShareEvent(event: Event): RoxEvent {
        return event.toRoxEvent()
    }
}
