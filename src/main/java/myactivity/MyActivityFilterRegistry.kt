/*
 * Registers a single transform, keyed by "myactivityFilter", that hands matching events to
 * MyActivityAnalyticsMapper. eventTransforms returns the same list instance on every call.
 */
package myactivity

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

class MyActivityFilterRegistry : EventMappingSource {
    private val filters: List<EventTransform> = listOf(
        EventTransform("myactivityFilter", ::toMyActivityEvent)
    )

    private fun toMyActivityEvent(event: Event): RoxEvent {
        return MyActivityAnalyticsMapper.toAnalyticsEvent(event)
    }

    override fun eventTransforms(): List<EventTransform> = filters
}
