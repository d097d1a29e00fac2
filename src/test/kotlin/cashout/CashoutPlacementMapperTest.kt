/*
 * Tests CashoutPlacementMapper in both directions. One test maps a CashoutPlacement to its request
 * DTO, with amounts as two-decimal strings and a prefixed bet id. The other maps a result DTO back
 * to a status and a re-offer amount.
 */
package cashout

import cashout2.CashoutPlacement
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResultType
import com.jaldavex.feature.cashout.data.model.CashoutPlacementResultDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class CashoutPlacementMapperTest {

    private val mapper = CashoutPlacementMapper()

    /**
     * Three-decimal amounts, so the DTO's rounding shows in both fields.
     */
    private val placement = CashoutPlacement(
        cashoutAmount = BigDecimal("12.345"),
        stakeAmount = BigDecimal("10.004"),
        isTotalCashout = true,
        betId = "42",
        isLive = true,
    )

    @Test
    fun aPlacementIsSentWithRoundedAmountsAndALiveOrPrematchBetId() {
        val dto = mapper.toDto(placement, skipPrefix = false)

        // 12.345 becomes "12.35", a half rounded up, and 10.004 becomes "10.00".
        assertEquals("12.35", dto.cashOutAmount)
        assertEquals("10.00", dto.stakeAmountWithdrawn)
        assertEquals(true, dto.isTotalCashOut)
        // A live bet gets L, prematch P (line below), and skipPrefix keeps the bare id.
        assertEquals("L42", dto.betId)
        assertEquals("P42", mapper.toDto(placement.copy(isLive = false), skipPrefix = false).betId)
        assertEquals("42", mapper.toDto(placement, skipPrefix = true).betId)
    }

    @Test
    fun theServerResultCodeGivesTheStatusAndAnUnknownCodeIsUndefined() {
        // Code 3 is expected to map to OFFERCHANGED. The 9.5 comes back as 9.50, and assertEquals
        // needs that scale because BigDecimal.equals compares scale.
        val offerChanged = mapper.toDomain(CashoutPlacementResultDto(result = 3, detailedResult = null, reofferNewAmount = 9.5))
        assertEquals(CashoutResultType.OFFERCHANGED, offerChanged.status)
        assertEquals(BigDecimal("9.50"), offerChanged.reofferNewAmount)

        // An unknown code gives UNDEFINED, and a null re-offer stays null.
        val unknown = mapper.toDomain(CashoutPlacementResultDto(result = 99, detailedResult = null, reofferNewAmount = null))
        assertEquals(CashoutResultType.UNDEFINED, unknown.status)
        assertNull(unknown.reofferNewAmount)
    }
}
