package analytics.appsflyer2

import analytics7.EventTransform

/** A set of analytics events that a feature turns into AppsFlyer events, by event name. */
interface AnalyticsEventsProvider {
    fun eventTransforms(): List<EventTransform>
}
