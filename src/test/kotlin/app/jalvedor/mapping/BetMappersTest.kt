/*
 * Feeds taps on odds from a built EventDomain through notifySelectedOutcome and emitCalsaLor, and
 * checks the CartSelectionData they emit along with its placed-bet and view-model forms. The event
 * helper puts the given markets into a single "goals" subcategory and the hot markets into
 * hotMarkets. A tap is found by market id and outcome id. For a hot market it is found by outcome
 * id alone.
 */
package app.jalvedor.mapping

import app.bet.CalsaLor
import app.betting.model2.CalsaLorLevel
import app.event.EventDomain
import app.match2.MatchStatus
import app.matchheader.MatchHeaderDomain
import app.match2.SportCategory
import app.scoreboard.LiveData
import app.scoreboard.Scoreboard
import betting4.SelectionStatus
import cart.CartSelectionData
import competition.EventCompetition
import jalvedor.model.EventGroupMarketContainer
import jalvedor.model.GroupSubMarket
import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.SelectionBlock
import jalvedor.model.SubCategory
import jalvedor.model.TicketStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import sports.Sport

/** The match page's odds taps (MatchViewModel) as they reach the bet slip. */
class BetMappersTest {

    /**
     * A one-row layout holding a single VALID live selection named "Over 2.5" with the given id
     * and odds.
     */
    private fun odds(id: Long, odds: Double) = JalvedorLayout.Single(
        listOf(SelectionBlock.Single(MarketSelection(oddsSelection = OddsSelection(id, "Over 2.5", odds, isLive = true), status = TicketStatus.VALID))),
    )

    /**
     * A live football event with id 7 in competition 12; only markets and hotMarkets vary between
     * tests.
     */
    private fun event(markets: List<MarketGroup>, hotMarkets: List<CalsaLor> = emptyList()) = EventDomain(
        eventId = 7, isLive = true,
        matchHeaderDomain = MatchHeaderDomain(Scoreboard(), 7, 12, false, true, null, null, null, MatchStatus.Live, false, "football", null, null, null),
        eventName = "Home - Away", date = Date(1000), contestants = null, liveId = null, scoreboard = LiveData.Unavailable(),
        isPellaDexAvailable = false, eventCompetition = EventCompetition(12, "League", SportCategory("football", "Football"), null, null, "", null),
        hasLiveStreaming = false, openMarketCount = null, isMatchOfTheDay = false, visual = null, market = null,
        hotMarkets = hotMarkets, streamingMarkets = emptyList(), velvaRo = emptyList(), peltaRix = emptyList(),
        categories = emptyList(), subCategories = listOf(SubCategory("goals", "Goals", markets)),
    )

    /**
     * Collects every CartSelectionData the callback receives, so a tap that matches nothing gives
     * an empty list.
     */
    private fun tap(event: EventDomain, marketId: Long, outcomeId: Long): List<CartSelectionData> =
        mutableListOf<CartSelectionData>().also { taps ->
            notifySelectedOutcome(event, marketId, outcomeId, "football", false, "goals", null, null) { taps += it }
        }

    @Test
    fun anOddsOfAGroupOrTabsMarketGoesToTheSlipWithItsEventAndMarket() {
        // Group 1 holds submarket 20 with outcome 300 at 1.8, and the tabs market 2 nests single
        // market 30 with outcome 400 at 5.0.
        val group = MarketGroup.Group(id = 1, formattedName = "Totals", isPelladexEligible = true, subMarkets = listOf(GroupSubMarket(20, "Over 2.5", rowSelectionsLayout = odds(300, 1.8))))
        val tabs = MarketGroup.Tabs(id = 2, name = "Scorers", marketContainers = listOf(EventGroupMarketContainer("First", listOf(MarketGroup.Single(id = 30, formattedName = "First scorer", rowSelectionsLayout = odds(400, 5.0))))))
        val event = event(listOf(group, tabs))

        val fromGroup = tap(event, 20, 300).single()
        // The market name joins the group name and the submarket name: "Totals" and "Over 2.5"
        // become "Totals - Over 2.5".
        assertEquals("Totals - Over 2.5", fromGroup.selection.marketName)
        val bet = fromGroup.toPlacedBet()
        // Numeric ids become strings on the placed bet: outcome 300 gives "300" and submarket 20
        // gives "20".
        assertEquals("300", bet.id)
        assertEquals(1.8, bet.odds.toDouble(), 0.0)
        assertEquals("20", bet.marketId)
        assertEquals(SelectionStatus.VALID, bet.status)
        assertEquals(true, bet.isAvailableForMyCombi)
        // The event's id 7, competition 12 and "football" sport come from the event passed to the
        // tap.
        assertEquals("7", bet.event.id)
        assertEquals(12L, bet.event.competitionId)
        assertEquals(Sport.FOOTBALL, bet.event.sport)
        assertEquals(listOf("300"), fromGroup.toViewModel().selectionIds)

        // A market inside a tabs container is found by its own id, 30.
        assertEquals("30", tap(event, 30, 400).single().toPlacedBet().marketId)
        // An outcome that is not in the market with that id adds nothing.
        assertEquals(emptyList<CartSelectionData>(), tap(event, 20, 400))
    }

    @Test
    fun aHotMarketOddsGoesToTheSlipAsAHotBet() {
        // The slip's market id comes from the selection's jalvedorMarketId, 55, not from the 40
        // given to CalsaLor.
        val hot = CalsaLor(listOf(MarketSelection(oddsSelection = OddsSelection(500, "Home", 2.1), status = TicketStatus.SUSPENDED, jalvedorMarketId = 55)), "Winner", 40)
        val taps = mutableListOf<CartSelectionData>()
        // Only the outcome id is passed, and it is looked up among the event's hot markets.
        emitCalsaLor(event(emptyList(), listOf(hot)), 500, "football") { taps += it }

        val cart = taps.single()
        assertEquals("Winner", cart.selection.marketName)
        assertEquals(CalsaLorLevel.HOT_BET, cart.toViewModel().calsaLor)
        assertEquals("55", cart.toPlacedBet().marketId)
        assertEquals(SelectionStatus.SUSPENDED, cart.toPlacedBet().status)
    }

    @Test
    fun theTappedOddsOfAHotMarketGoesToTheSlipNotItsFirst() {
        val hot = CalsaLor(
            listOf(
                MarketSelection(oddsSelection = OddsSelection(500, "Home", 2.1), status = TicketStatus.VALID, jalvedorMarketId = 55),
                MarketSelection(oddsSelection = OddsSelection(501, "Away", 3.4), status = TicketStatus.VALID, jalvedorMarketId = 55),
            ),
            "Winner", 40,
        )
        val taps = mutableListOf<CartSelectionData>()
        // Tapping 501 has to pick the second selection, with odds of 3.4, rather than the first
        // one in the list.
        emitCalsaLor(event(emptyList(), listOf(hot)), 501, "football") { taps += it }

        val bet = taps.single().toPlacedBet()
        assertEquals("501", bet.id)
        assertEquals(3.4, bet.odds.toDouble(), 0.0)
    }
}
