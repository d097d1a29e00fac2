package app.analytics.betting

import analytics7.EventTransform
import app.analytics.EventMappingSource

/**
 * These eventType strings must exactly match the ones PellaDexAnalytics emits for the transforms
 * to apply.
 */
class AnalyticsEventMapper : EventMappingSource {

    // Both bet builder events go through the same mapping.
    private val mappings: List<EventTransform> =
        listOf(
            EventTransform(
                eventType = "bet_builder_page_displayed",
                mapper = { mapPellaDexEvent(it) },
            ),
            EventTransform(
                eventType = "sport_bet_selected_error",
                mapper = { mapPellaDexEvent(it) },
            ),
        )

    override fun eventTransforms(): List<EventTransform> = mappings
}
