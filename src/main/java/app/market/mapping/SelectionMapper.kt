/*
 * Copies one proto Selection into a MarketSelection and nests the price fields in an
 * OddsSelection. It converts the proto status to a ticket status through its numeric code.
 */
package app.market.mapping

import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.TicketStatusMapper
import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus

class SelectionMapper {
    /**
     * A selection counts as suspended when its own status is SUSPENDED or the whole market is
     * suspended. The betTrend field stays null unless the proto field is set.
     */
    fun map(selection: Selection, isMarketSuspended: Boolean): MarketSelection = MarketSelection(
        betTrend = if (selection.hasBetTrend()) selection.betTrend else null,
        oddsSelection = OddsSelection(
            id = selection.id,
            name = selection.name,
            odds = selection.odds,
            isSuspended = selection.status == SelectionStatus.SELECTION_STATUS_SUSPENDED || isMarketSuspended,
            isSelected = selection.isSelected,
            isLive = selection.isLive,
            isDisabled = selection.isDisabled,
        ),
        status = TicketStatusMapper.fromCode(selection.status.toStatusCode()),
        isSingleOnly = selection.isSingleOnly,
        keys = selection.keysList,
        playerIds = selection.playerIdsList,
        jalvedorMarketId = selection.marketId,
        jalvedorName = selection.jalvedorName
    )
}
