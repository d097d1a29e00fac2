/*
 * Lists the event-name transforms this module contributes through EventMappingSource. The four
 * camelCase names go to MatchPageEventMapper, which renames their keys. The remaining snake_case
 * names pass through with their name and params unchanged. eventTransforms returns the handlers
 * list, which is built once for each registry instance.
 */
package app.analytics.matchpage

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

class MatchPageEventRegistry : EventMappingSource {
    /**
     * Each entry pairs an incoming Event name with the function that builds its RoxEvent, so names
     * must match what the trackers emit exactly, such as matchPageCategory from
     * MatchPageAnalytics.trackCategory.
     */
    private val handlers = listOf(
        EventTransform("matchPageCategory") { MatchPageEventMapper.mapCategory(it) },
        EventTransform("matchPageSubCategory") { MatchPageEventMapper.mapSubCategory(it) },
        EventTransform("matchPageFilter") { MatchPageEventMapper.mapFilter(it) },
        EventTransform("matchPageMarketLogos") { MatchPageEventMapper.mapMarketLogos(it) },
        EventTransform("match_page_action") { it.toEvent() },
        EventTransform("stats_display") { it.toEvent() },
        EventTransform("match_page_displayed") { it.toEvent() },
        EventTransform("fullscreen_streaming_cta") { it.toEvent() },
        EventTransform("tooltip_market_type") { it.toEvent() },
        EventTransform("multichance_sheet_display") { it.toEvent() },
        EventTransform("bet_builder_cta") { it.toEvent() },
        EventTransform("multichance_cta") { it.toEvent() }
    )

    private val fallbacks = emptyList<EventTransform>()

    // Passes the event through unchanged, keeping its name and params
    private fun Event.toEvent() = RoxEvent(name, params)

    override fun eventTransforms(): List<EventTransform> = handlers
}
