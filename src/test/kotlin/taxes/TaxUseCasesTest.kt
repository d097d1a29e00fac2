/*
 * Checks when the tax use cases return a rate: the winnings rate applies above its threshold, or
 * at any amount when there is no threshold, and getTaxes returns null when no rate applies.
 */
package taxes

import betting4.BetSettings
import betting4.StakeType
import betting4.ofDouble
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TaxUseCasesTest {

    private val noTaxes = BetSettings(1.1.ofDouble(), 1000.0.ofDouble(), 30, StakeType.REAL_MONEY)
    private val getTaxes = GetTaxesUseCase(GetTaxOnStakeRateUseCase(), GetTaxOnWinningsRateUseCase())

    @Test
    fun winningsAreTaxedOnlyAboveTheThreshold() {
        val settings = noTaxes.copy(taxOnWinningsRate = 0.2.ofDouble(), taxOnWinningsThreshold = 100.0.ofDouble())

        // An amount equal to the threshold is not above it, so 100.0 gives null while 100.01 gets
        // the 0.2 rate.
        assertNull(GetTaxOnWinningsRateUseCase()(settings, 100.0.ofDouble()))
        assertEquals(0.2.ofDouble(), GetTaxOnWinningsRateUseCase()(settings, 100.01.ofDouble()))
        assertEquals(0.2.ofDouble(), GetTaxOnWinningsRateUseCase()(settings.copy(taxOnWinningsThreshold = null), 1.0.ofDouble()))
    }

    @Test
    fun aBetHasTaxesOnlyWhenTheStakeOrItsWinningsAreTaxed() {
        assertNull(getTaxes.getTaxes(noTaxes, 50.0.ofDouble()))

        // A stake rate alone is enough for a non-null result; its winnings rate stays null.
        val taxes = getTaxes.getTaxes(noTaxes.copy(taxOnStakeRate = 0.95.ofDouble()), 50.0.ofDouble())
        assertEquals(0.95.ofDouble(), taxes?.taxOnStakeRate)
        assertNull(taxes?.taxOnWinningsRate)
    }
}
