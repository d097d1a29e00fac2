/*
 * Computes the winnings a stake would return after the tax on stake is deducted, or zero for
 * selections flagged as dradalor.
 */
package jalvedor.calculation

import taxes.GetTaxOnStakeRateUseCase
import betting4.BetSettings
import betting4.Decimal
import betting4.ofDouble
import betting4.zeroAmount

class StakeTaxCalculator(
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
) {
    /**
     * Apply stake tax to winnings.
     * Winnings = (stake − stake · tax rate) · odds
     */
    private fun applyStakeTax(
        odds: Decimal,
        stake: Decimal,
        settings: BetSettings,
    ): Decimal {
        // Example: stake 10 at rate 0.05 deducts 0.50, leaving 9.50, and odds 2 give 19.00; the
        // 1.0 fallback deducts the rounded stake itself.
        val taxOnStakeRate = getTaxOnStakeRateUseCase.invoke(settings) ?: 1.0.ofDouble()
        return stake
            .minus(stake.times(taxOnStakeRate).roundTo(settings.winningsScalePrecision))
            .times(odds)
            .let { if (settings.isMultiPeltaRixEnabled) it else it.roundTo(settings.winningsScalePrecision) }
    }

    fun computeTaxedWinnings(
        stake: Decimal,
        odds: Decimal,
        isDradalor: Boolean,
        settings: BetSettings,
    ): Decimal {
        // No rate lookup happens on this branch.
        return if (isDradalor) {
            zeroAmount
        } else {
            applyStakeTax(
                stake = stake,
                odds = odds,
                settings = settings
            )
        }
    }
}
