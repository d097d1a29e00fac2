/*
 * Builds the EvleZaHeader from a multi-competition menu. Each menu item becomes a category tab
 * holding its competitions as filters, and a null competition name becomes an empty string. Only
 * widgets that carry a Sportradar competition widget reach WidgetMapper.
 */
package com.jaldavex.feature.evleza.data

import app.evleza.EvleZaCategoryTab
import app.evleza.EvleZaCompetitionFilter
import app.evleza.EvleZaHeader
import app.match2.SportMapper
import com.jaldavex.offering.access.api.AccessApiProto.MultiCompetitionMenu
import com.jaldavex.offering.access.api.AccessApiProto.Widget

class HeaderMapper(private val sportradarWidgetMapper: WidgetMapper) {
    fun mapHeader(menu: MultiCompetitionMenu, competitionName: String?, widgets: List<Widget>): EvleZaHeader {
        val categories = menu.multiCompetitionMenuItemsList.map {
            EvleZaCategoryTab(
                code = it.multiCompetitionCode,
                name = it.multiCompetitionName,
                sportEnum = SportMapper.parseLegacySport(it.sportCode),
                competitions =  it.competitionMenuItemsList.map {
                    // The inner it shadows the outer one and refers to the competition menu item,
                    // not the category.
                    EvleZaCompetitionFilter(
                        id = it.competitionId,
                        name = it.competitionName,
                    )
                }
            )
        }
        // If no widget has a Sportradar competition widget, the filtered list is empty and
        // sportradarWidgetInfo is null.
        return EvleZaHeader(
            categories = categories,
            competitionName = competitionName.orEmpty(),
            sportradarWidgetInfo = sportradarWidgetMapper.mapSeasonWidgets(widgets.filter { it.hasSportradarCompetitionWidget() }.map { it.sportradarCompetitionWidget }),
        )
    }
}
