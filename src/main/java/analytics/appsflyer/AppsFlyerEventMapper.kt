/*
 * Converts any Event into an af_content_view AppsFlyerEvent, copying its sport and eventId params.
 */
package analytics.appsflyer

import analytics7.Event
import analytics.appsflyer2.AppsFlyerEvent

object AppsFlyerEventMapper {

    fun map(event: Event): AppsFlyerEvent {
        val eventValues: Map<String, Any?> = buildMap {
            // Null params leave eventValues empty, so all three keys are absent.
            event.params?.apply {
                put("af_content", this["sport"])
                put("af_content_type", "product")
                put("af_content_id", this["eventId"])
            }
        }

        return AppsFlyerEvent("af_content_view", eventValues)
    }
}
