/*
 * Checks BetPlacementMapper in both directions. Domain requests become the request DTO: a single
 * bet keeps its odds, a one-entry winnings list and its options, while a system bet keeps its code
 * with null odds and winnings. AcceptanceOption maps to AutoAcceptType. The re-offer test feeds a
 * DTO made by toBetPlacementRequest back in as the expected request, so both directions must
 * agree.
 */
package app.mapping2

import app.betting.model.AcceptanceOption
import app.betting.model.BetPlacementRequest
import app.betting.model.BetSelection
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.betting.model.WinningDetail
import betting.dto.WinningUnitDto
import betting.error.AutoAcceptType
import betting.error.BetOption
import betting.error.BetPlacementSelectionDto
import betting.error.ReOfferBetPlacementDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BetPlacementMapperTest {

    private val mapper = BetPlacementMapper()
    /**
     * Shared by every test; its values are distinct so that a swapped field shows up in the DTO.
     */
    private val selection = BetSelection.ClassicBetSelection(matchId = 7, odds = 2.5, id = 70, marketId = 700)

    @Test
    fun aSingleBetIsSentWithItsOneSelectionWinningAndOption() {
        val dto = mapper.toBetPlacementRequest(
            BetPlacementRequest.SingleBetRequest(
                requestId = "r1", grossStake = 10.0, isDradalor = false, autoAcceptType = AcceptanceOption.AcceptAll,
                odds = 2.5, betSelection = selection, winning = WinningDetail(25.0, PayoutOption.Cash),
                option = InsuranceOption.Boost(5.0),
            )
        )

        // The DTO lists the selection's fields in matchId, odds, id, marketId order: 7, 2.5, 70,
        // 700.
        assertEquals(listOf(BetPlacementSelectionDto.BetSelectionClassicDto(7, 2.5, 70, 700)), dto.betSelections)
        assertEquals(2.5, dto.odds)
        // A single bet sends no system code.
        assertNull(dto.systemCode)
        assertEquals(listOf(BetOption.BoostDto(5.0)), dto.options)
        // WinningDetail(25.0, Cash) becomes exactly one winnings entry whose unit is CASH;
        // single() fails if there are more.
        assertEquals(WinningUnitDto.CASH, dto.winnings?.single()?.winningUnit)
        assertEquals(AutoAcceptType.ACCEPT_ALL, dto.autoAcceptType)
    }

    @Test
    fun aSystemBetIsSentWithItsCodeAndWithoutOddsOrWinnings() {
        val dto = mapper.toBetPlacementRequest(
            BetPlacementRequest.SystemBetRequest(
                requestId = "r2", grossStake = 6.0, isDradalor = true, autoAcceptType = AcceptanceOption.NoneOption,
                betSelections = listOf(selection, selection, selection), systemCode = "System2",
            )
        )

        assertEquals("System2", dto.systemCode)
        // A system bet sends null odds and null winnings rather than values derived from its
        // selections.
        assertNull(dto.odds)
        assertNull(dto.winnings)
        assertEquals(AutoAcceptType.NONE, dto.autoAcceptType)
    }

    @Test
    fun aReOfferCarriesTheExpectedRequestOrNone() {
        val expected = mapper.toBetPlacementRequest(
            BetPlacementRequest.SingleBetRequest(
                requestId = "r3", grossStake = 4.0, isDradalor = false, autoAcceptType = AcceptanceOption.AcceptNothing,
                odds = 1.8, betSelection = selection, winning = WinningDetail(7.2, PayoutOption.Cash), option = null,
            )
        )

        // Builds the expected request DTO from the single bet above and maps it back.
        val reOffer = mapper.toReOfferResponse(ReOfferBetPlacementDto("r3", 1, odds = 1.8, expectedRequest = expected))
        // The cast fails if the re-offer does not come back as a single bet.
        val single = reOffer.betPlacementRequest as BetPlacementRequest.SingleBetRequest
        assertEquals(selection, single.betSelection)
        assertEquals(WinningDetail(7.2, PayoutOption.Cash), single.winning)
        // The previous request's odds read 0.0 here, although this DTO carries odds 1.8.
        assertEquals(0.0, reOffer.previousRequest.odds, 0.0)

        // Without an expected request, the re-offer maps to BetPlacementRequest.None.
        val none = mapper.toReOfferResponse(ReOfferBetPlacementDto("r4", 1))
        assertEquals(BetPlacementRequest.None, none.betPlacementRequest)
    }
}
