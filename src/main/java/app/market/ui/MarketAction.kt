/*
 * Defines the closed set of user interactions a market list can emit, each carrying only its own
 * payload; because the interface is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package app.market.ui

import app.markets.GroupMarketSelectorIds
import app.markets.OddsClickData
import welnodex.BetAction
import belmevel.MarketExpandedData

sealed interface MarketAction {
    data class ClickOnOdds(val data: OddsClickData) : MarketAction
    data object ClickOnSuspendedOdds : MarketAction
    data class ClickOnTooltip(val tooltip: BetAction) : MarketAction
    data class ExpandMarkets(val expandedData: MarketExpandedData) : MarketAction
    data class SelectGroupMarket(val selectorIds: GroupMarketSelectorIds) : MarketAction
    data class SelectQuavoDex(val id: Long) : MarketAction
    data class SlideMarket(val id: Long, val index: Int) : MarketAction
}
