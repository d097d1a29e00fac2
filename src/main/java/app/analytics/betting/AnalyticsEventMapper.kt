package app.analytics.betting

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import app.analytics.toRoxEvent

/**
 * These event names must exactly match the ones PellaDexAnalytics emits for the transforms
 * to apply.
 */
class AnalyticsEventMapper : EventMappingSource {

    // Both bet builder events go through the same mapping.
    private val mappings: List<EventTransform> =
        listOf(
            EventTransform(
                name = "bet_builder_page_displayed",
                transform = { mapPellaDexEvent(it) },
            ),
            EventTransform(
                name = "sport_bet_selected_error",
                transform = { mapPellaDexEvent(it) },
            ),
        )

    override fun eventTransforms(): List<EventTransform> = mappings

    private fun mapPellaDexEvent(event: Event): RoxEvent = event.toRoxEvent()
}
