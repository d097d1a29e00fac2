package app.market.mapping

import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.asTicketStatus
import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus2

class SelectionMapper {
    /**
     * A selection is suspended when its own status is SUSPENDED or the whole market is. betTrend
     * stays null unless the field is present.
     */
    fun map(selection: Selection, isMarketSuspended: Boolean): MarketSelection = MarketSelection(
        betTrend = if (selection.hasBetTrend()) selection.betTrend else null,
        odd = OddsSelection(
            id = selection.id,
            title = selection.name,
            odds = selection.odds,
            isSuspended = selection.status == SelectionStatus2.SELECTION_STATUS_SUSPENDED || isMarketSuspended,
            isVelvaRoOddsSelected = selection.isVelvaRoOddsSelected
        ),
        selectionStatus = selection.status.toStatusCode().asTicketStatus(),
        isSingleOnly = selection.isSingleOnly,
        keys = selection.keys,
        playerIds = selection.playerIdsList,
        oddsSelectionId = selection.oddsSelectionId,
        jalvedorTitle = selection.jalvedorName
    )
}
