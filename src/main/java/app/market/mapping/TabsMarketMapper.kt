/*
 * Converts a tabbed proto Market into MarketGroup.Tabs. Each tab becomes an
 * EventGroupMarketContainer named after the tab, and each market in it goes through
 * SingleMarketMapper with that market's own name.
 */
package app.market.mapping

import jalvedor.model.EventGroupMarketContainer
import jalvedor.model.MarketGroup
import com.jaldavex.offering.access.api.AccessApiProto.Market

class TabsMarketMapper(
    private val eventMarketSingleMapper: SingleMarketMapper
) {
    /**
     * A null tab list or a null market list becomes an empty list.
     */
    fun map(dto: Market): MarketGroup.Tabs {
        return MarketGroup.Tabs(
            id = dto.id,
            name = dto.name,
            marketContainers = dto.tabsList?.map { tabs ->
                EventGroupMarketContainer(
                    name = tabs.name,
                    markets = tabs.tabMarketsList?.map { market ->
                        eventMarketSingleMapper.map(
                            market,
                            market.name
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    }
}
