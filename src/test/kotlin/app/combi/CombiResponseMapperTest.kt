/*
 * Maps a protobuf MatchOdds answer through CombiResponseMapper and checks the PellaDex model it
 * produces. The response helper wraps the given cells in one matrix row of market 7 and places
 * that market in subcategory 3 of match 1. The two tests then check each mapped cell and whether
 * the market is marked suspended.
 */
package app.combi

import app.contestant.ContestantMapper
import app.format.DateFormatter
import app.match.dto.MatchMapper
import belvevel.PellaDexAvailability
import belvevel.PellaDexMarket
import belvevel.PellaDexSelection
import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.AccessApiProto3
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** MyCombi: a matrix market's empty cells are neither selections nor open outcomes. */
class CombiResponseMapperTest {

    private val dateFormatter = DateFormatter()
    /**
     * A single DateFormatter is shared by the response mapper and by its MatchMapper.
     */
    private val mapper = CombiResponseMapper(MatchMapper(dateFormatter), ContestantMapper(), dateFormatter)

    /**
     * Every selection belongs to market 7, has odds of 2.5 and isAvailable set to true; only id
     * and status vary.
     */
    private fun selection(id: Long, status: SelectionStatus) = AccessApiProto.Selection.newBuilder()
        .setId(id).setMarketId(7).setName("S$id").setOdds(2.5).setStatus(status).setIsAvailable(true).build()

    /**
     * The cells keep their order in the row, so row[i] of the mapped group corresponds to
     * cells[i].
     */
    private fun response(vararg cells: AccessApiProto.Choice): AccessApiProto3.MatchOdds {
        val market = AccessApiProto.Market.newBuilder()
            .setId(7).setName("Result").setLayoutType(MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX)
            .addSelectionMatrix(AccessApiProto.Row.newBuilder().addAllSelections(cells.toList()))
        val match = AccessApiProto.Match.newBuilder()
            .setMatchId(1).setName("A - B").setMatchDateUtc("2026-12-15T18:00:00.000Z")
            .addSubCategories(AccessApiProto.MarketList.newBuilder().setId(3).addMarkets(market))
        return AccessApiProto3.MatchOdds.newBuilder().setMatch(match.build()).setComputedOdds(3.0).build()
    }

    /**
     * This cell has only the empty flag set and carries no selection.
     */
    private val emptyCell = AccessApiProto.Choice.newBuilder().setEmpty(true).build()

    private fun cell(selection: AccessApiProto.Selection) =
        AccessApiProto.Choice.newBuilder().setSelection(selection).build()

    @Test
    fun `present selections are mapped and empty cells become Empty`() {
        // One ONLINE selection followed by an empty cell gives one Available Single at index 0,
        // Empty at index 1, and a market that is not suspended.
        val event = mapper.map(response(cell(selection(11, SelectionStatus.SELECTION_STATUS_ONLINE)), emptyCell))

        val market = event.markets.single() as PellaDexMarket.Single
        val row = market.selectionsGroups.single().selections
        assertEquals(11L, (row[0] as PellaDexSelection.Single).id)
        assertEquals(PellaDexAvailability.Available, (row[0] as PellaDexSelection.Single).status)
        assertEquals(PellaDexSelection.Empty, row[1])
        assertEquals(false, market.isSuspended)
    }

    @Test
    fun `a market whose only selection is suspended is closed, whatever its empty cells`() {
        // The selection keeps isAvailable = true, yet the SUSPENDED status makes it NotAvailable
        // and the market suspended.
        val event = mapper.map(response(cell(selection(12, SelectionStatus.SELECTION_STATUS_SUSPENDED)), emptyCell))

        val market = event.markets.single() as PellaDexMarket.Single
        assertTrue(market.isSuspended)
        assertEquals(
            PellaDexAvailability.NotAvailable,
            (market.selectionsGroups.single().selections[0] as PellaDexSelection.Single).status,
        )
    }
}
