/*
 * Turns an access-API Market into a MarketGroup by choosing one of four mappers from the market's
 * layout type. Single-style layouts also ask the extra mapper for a selector type, and the
 * market's own name is passed on as the display name.
 */
package app.market.mapping

import app.market.mapping.OddsContent.*
import jalvedor.model.MarketGroup
import com.jaldavex.offering.access.api.AccessApiProto.Market

class EventMarketMapper internal constructor(
    private val eventMarketSingleMapper: SingleMarketMapper,
    private val eventMarketGroupMapper: GroupMarketMapper,
    private val eventMarketSliderMapper: SliderMarketMapper,
    private val eventMarketTabsMapper: TabsMarketMapper,
    private val marketSelectorTypeMapper: MarketExtraMapper
) {
    fun map(market: Market): MarketGroup =
        when (market.layoutType.toOddsContent()) {
            SIMPLE_MARKET,
            SPLIT_CARD,
            SPACED_BLOCKS,
            MATRIX,
            MULTI_CHOICE, UNSPECIFIED ->
                eventMarketSingleMapper.map(market, market.name, marketSelectorTypeMapper.mapMarketExtra(market))
            GROUP -> eventMarketGroupMapper.map(market)
            SLIDER -> eventMarketSliderMapper.map(market)
            TABS -> eventMarketTabsMapper.map(market)
        }
}
