package jalvedor.calculation

import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import betting4.BetSettings
import betting4.Bonus
import betting4.Decimal
import betting4.StakeType
import betting4.ofDouble
import betting4.toAmountOrZero
import betting4.zeroAmount

class ComputeWinningsUseCase(
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val getTaxOnWinningsRateUseCase: GetTaxOnWinningsRateUseCase,
) {
    /**
     * Apply winnings tax to winnings.
     * Winnings(gross) = odds · net stake
     * Winnings(totalNet) = winnings(gross) − dradalor stake + bonuses − tax on winnings
     */
    private fun applyWinningsTax(
        odds: Decimal,
        stake: Decimal,
        taxOnStake: Decimal,
        bonus: Decimal,
        noTaxOnStakeBonus: Decimal,
        isDradalor: Boolean,
        settings: BetSettings
    ): Decimal {
        // No rounding for gross winnings when multi boosted odds enabled
        val gross = odds
            .times(taxOnStake)
            .let { if (settings.isMultiPeltaRixEnabled) it else it.roundTo(settings.winningsScalePrecision) }
        // Both conditions are needed: the settings dradalor mode alone deducts nothing unless this
        // bet is a dradalor.
        val stakeDradalorDeduction = if (settings.dradalorMode == StakeType.DRADALOR && isDradalor) stake else zeroAmount
        // Dradalor stake is deducted from winnings when the settings use dradalor stakes
        val totalNet =
            gross
                .minus(stakeDradalorDeduction)
                .plus(bonus)
                .plus(noTaxOnStakeBonus)
        // The rate is looked up from the net amount after bonuses, so it can change with the
        // bonus. A null rate means no winnings tax.
        val taxOnWinningsRate = getTaxOnWinningsRateUseCase.invoke(settings, totalNet)
        // Example: totalNet 50, rate 0.1 gives 50 − 5.00 = 45.00.
        return taxOnWinningsRate
            ?.let { totalNet.minus(totalNet.times(it).roundTo(settings.winningsScalePrecision)) }
            ?: totalNet
    }

    /**
     * Compute winnings for one Selection
     */
    fun computeWinnings(
        odds: Decimal,
        grossStake: Decimal,
        isDradalor: Boolean,
        bonus: Bonus?,
        noTaxOnStakeBonus: Decimal,
        settings: BetSettings
    ): Decimal {
        // Net stake after tax on stake, rounded
        val taxOnStakeRate = getTaxOnStakeRateUseCase.invoke(settings) ?: 1.0.ofDouble()
        // The 1.0 fallback leaves grossStake unchanged. This roundTo() takes no precision, unlike
        // the other rounding in this class.
        val taxOnStake = grossStake.times(taxOnStakeRate).roundTo()

        // Gross winnings always use the net stake. The stake argument only feeds the dradalor
        // deduction: net stake without a no-tax bonus, gross stake with one.
        return applyWinningsTax(
            odds = odds,
            stake = if (noTaxOnStakeBonus == zeroAmount) taxOnStake else grossStake,
            taxOnStake = taxOnStake,
            bonus = bonus.toAmountOrZero(),
            noTaxOnStakeBonus = noTaxOnStakeBonus,
            isDradalor = isDradalor,
            settings = settings,
        )
    }
}
