package analytics.firebase

import analytics7.EventTransform

/** A set of analytics events that a feature turns into Firebase events, by event name. */
interface EmbeddedTag {
    val transforms: List<EventTransform>
}
