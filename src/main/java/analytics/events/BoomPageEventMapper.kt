/*
 * Registers transforms keyed by the two event names that BoomPageAnalytics emits, turning each
 * matching Event into a RoxEvent.
 */
package analytics.events

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import app.analytics.toRoxEvent

class BoomPageEventMapper : EventMappingSource {

    /**
     * These names must match the strings that BoomPageAnalytics passes to Event exactly, or that
     * event gets no transform here.
     */
    override fun eventTransforms(): List<EventTransform> = listOf(
        EventTransform(
            name = "inapp_message_displayed",
            transform = { toDisplayedEvent(it) }
        ),
        EventTransform(
            name = "inapp_message_cta",
            transform = { toCtaEvent(it) }
        )
    )

    private fun toDisplayedEvent(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun toCtaEvent(event: Event): RoxEvent {
        return event.toRoxEvent()
    }
}
