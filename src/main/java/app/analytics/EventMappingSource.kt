package app.analytics

import analytics7.EventPropertyTransform
import analytics7.EventTransform

/**
 * A set of analytics events that a feature knows how to turn into Rox events: the Rox tracker
 * accepts an event when a source has a transform of that name.
 */
interface EventMappingSource {

    fun eventTransforms(): List<EventTransform>

    /** The transforms of data events; most sources have none. */
    fun dataEventTransforms(): List<EventPropertyTransform> = emptyList()
}
