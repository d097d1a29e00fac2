/*
 * Turns Sportradar widget lists into feature configs: season widgets into an EvleZaConfig, match
 * widgets into a VirtualMatchConfig. Both return null for an empty list, take their identifiers
 * from the first widget and set each flag when any widget has the matching type.
 */
package com.jaldavex.feature.evleza.data

import app.sports.VirtualMatchConfig
import app.sports.EvleZaConfig
import com.jaldavex.offering.access.api.AccessApiProto.SportradarWidget
import com.jaldavex.offering.access.api.AccessApiProto.SportradarWidgetType
import com.jaldavex.offering.access.api.AccessApiProto.WidgetConfig

class WidgetMapper {

    fun mapSeasonWidgets(widgets: List<WidgetConfig>): EvleZaConfig? {
        return if (widgets.isEmpty()) {
            null
        } else {
            // seasonId and sportId come from the first widget whatever its type, and competitionId
            // from the first STREAMING widget, or empty if there is none. For example, RANKING
            // with season S1 followed by STREAMING with competition C2 gives seasonId S1,
            // competitionId C2, hasRanking and hasStreaming true, and hasArchive false.
            EvleZaConfig(
                seasonId = widgets.first().externalSeasonRef,
                competitionId = widgets.firstOrNull { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_STREAMING }?.competitionCode.orEmpty(),
                sportId = widgets.first().externalSportRef,
                hasRanking = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_RANKING },
                hasStreaming = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_STREAMING },
                hasArchive = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_ARCHIVE },
            )
        }
    }

    fun mapMatchWidgets(widgets: List<SportradarWidget>): VirtualMatchConfig? {
        return if (widgets.isEmpty()) null
        else {
            // hasStatistics is true if any widget is HEAD_TO_HEAD_STATS or MATCH_LIVE_STATISTICS,
            // and a LIVE_MATCH_TRACKER widget sets hasAnimatedScoreboard.
            VirtualMatchConfig(
                matchId = widgets.first().externalMatchRef,
                sportId = widgets.first().externalSportRef,
                hasRanking = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_RANKING },
                hasAnimatedScoreboard = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_LIVE_MATCH_TRACKER },
                hasStatistics = widgets.any { it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_HEAD_TO_HEAD_STATS || it.widgetType == SportradarWidgetType.SPORTRADAR_WIDGET_TYPE_MATCH_LIVE_STATISTICS },
            )
        }
    }
}
