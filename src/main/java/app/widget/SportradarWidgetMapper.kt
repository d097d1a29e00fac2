/*
 * Collapses lists of Sportradar widget configs into one season or match description: identifiers
 * come from the first element and feature flags from whether any element has the matching widget
 * type. An empty list gives null.
 */
package app.widget

import app.sports.EventType
import app.sports.MatchWidgetConfig
import app.sports.SeasonInfo
import com.jaldavex.offering.access.api.AccessApiProto.SportradarEventType
import com.jaldavex.offering.access.api.AccessApiProto.SportradarWidget
import com.jaldavex.offering.access.api.AccessApiProto.SportradarWidgetType
import com.jaldavex.offering.access.api.AccessApiProto.WidgetConfig

class SportradarWidgetMapper {

    fun mapSeasonWidgets(widgets: List<WidgetConfig>): SeasonInfo? {
        if (widgets.isEmpty())
            return null

        // Only the first widget's season ref is used; e.g. widgets (season 5, type other) and
        // (season 7, RANKING) give seasonId 5 and hasRanking true.
        val seasonId = widgets.first().externalSeasonRef
        val hasRanking = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_RANKING }

        return SeasonInfo(seasonId = seasonId, hasRanking = hasRanking)
    }

    fun mapMatchWidgets(widgets: List<SportradarWidget>): MatchWidgetConfig? {
        if (widgets.isEmpty())
            return null

        val first = widgets.first()
        val matchId = first.externalMatchRef
        val sportId = first.externalSportRef
        val hasRanking = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_RANKING }
        val hasAnimatedScoreboard = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_LIVE_MATCH_TRACKER }
        // Either head-to-head stats or live match statistics is enough to set this flag.
        val hasStatistics = widgets.any {
            it.widgetType in listOf(
                SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_HEAD_TO_HEAD_STATS,
                SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_MATCH_LIVE_STATISTICS
            )
        }
        val hasNbaPlayersWidget = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_BOX_SCORE }
        // Event type also comes from the first widget; any type other than match or stage throws
        // IllegalStateException via error, so the whole call fails instead of returning null.
        val eventType = when (first.eventType) {
            SportradarEventType.SPORTRADAR_EVENT_TYPE_MATCH -> EventType.Match
            SportradarEventType.SPORTRADAR_EVENT_TYPE_STAGE -> EventType.Stage
            else -> error("Value ${first.eventType} should never be sent")
        }

        return MatchWidgetConfig(
            matchId = matchId,
            sportId = sportId,
            hasRanking = hasRanking,
            hasAnimatedScoreboard = hasAnimatedScoreboard,
            hasStatistics = hasStatistics,
            hasNbaPlayersWidget = hasNbaPlayersWidget,
            eventType = eventType
        )
    }
}
