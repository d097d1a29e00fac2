/*
 * Offers one EventTransform, tagged contentView, that routes events through AppsFlyerEventMapper;
 * every call returns the same list.
 */
package analytics.appsflyer

import analytics7.EventTransform
import analytics.appsflyer2.AnalyticsEventsProvider

class ContentViewEventProvider : AnalyticsEventsProvider {

    private val mappings: List<EventTransform> = listOf(
        EventTransform("contentView") { AppsFlyerEventMapper.map(it) }
    )

    override fun eventTransforms(): List<EventTransform> = mappings
}
