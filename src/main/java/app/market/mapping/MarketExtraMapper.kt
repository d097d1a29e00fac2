/*
 * Derives a SelectionStatus from a market's layout: MULTI_CHOICE becomes OpenStatus carrying
 * nbScorersInSelection, and every other layout gets Default.
 */
package app.market.mapping

import jalvedor.model.SelectionStatus
import com.jaldavex.offering.access.api.AccessApiProto.Market

class MarketExtraMapper {

    fun mapMarketExtra(market: Market): SelectionStatus {
        return when(market.layoutType.toOddsContent()) {
            OddsContent.MULTI_CHOICE -> SelectionStatus.OpenStatus(market.nbScorersInSelection)
            else -> SelectionStatus.Default
        }
    }
}
