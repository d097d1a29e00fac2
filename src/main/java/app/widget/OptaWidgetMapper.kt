/*
 * Maps an Opta widget to widget info only for the player stats type, copying the fixture,
 * competition and season refs into an OptaConfig; any other widget type gives null.
 */
package app.widget

import app.sports.OptaConfig
import app.sports.OptaWidgetInfo
import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.AccessApiProto.OptaWidgetType

class OptaWidgetMapper {

    fun mapOptaWidget(widget: AccessApiProto.OptaWidget): OptaWidgetInfo? {
        return when (widget.widgetType) {
            OptaWidgetType.OPTA_WIDGET_TYPE_PLAYER_STATS
            -> OptaWidgetInfo(
                optaConfig = OptaConfig(
                    fixtureId = widget.fixtureRef,
                    competitionId = widget.competRef,
                    seasonId = widget.seasonRef
                )
            )
            else -> null
        }
    }
}
