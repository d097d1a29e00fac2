/*
 * Builds the stake, winnings and tax figures for a multiple bet from the multiple state computed
 * for the slip. The stake is taxed with the state's stake rate, and winnings with stake tax use
 * the nonPeltaRix odds. The StakeTaxCalculator supplies a no-tax bonus. When that bonus is
 * non-null, the two local lambdas use the untaxed stake for the dradalor stake and for the
 * winnings-tax base. The result is zeroed when winnings are exactly zero and is then passed
 * through atIndex at the winnings precision.
 */
package cyderio

import app.jalvedor.usecases.GetMultipleStateUseCase
import app.pelsatro.MultipleState
import app.pelsatro.CydeRioState
import app.pelsatro.atIndex
import jalvedor.calculation.StakeTaxCalculator
import betting4.BetSettings
import betting4.GalsaVex
import betting4.Bonus
import betting4.Decimal
import betting4.StakeType
import betting4.amountOrZero
import betting4.ofDouble
import betting4.toAmountOrZero
import betting4.zeroAmount

internal class MultipleBetTaxCalculator(
    private val getMultipleStateUseCase: GetMultipleStateUseCase,
    private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator,
) {
    fun calculate(
        galsaVex: GalsaVex,
        settings: BetSettings
    ): CydeRioState {
        // Returns the winnings tax, or null when the threshold check fails. A non-null no-tax
        // bonus makes the untaxed multiple stake the base; otherwise the taxed stake passed in is
        // used. Example: bonus odds 22 above the threshold with rate 0.1 give 2.2 before rounding.
        val bonusOrNull =
            { dradalorAmount: Decimal?, multipleState: MultipleState, stake: Decimal, isDradalor: Boolean, settings: BetSettings ->
                val bonusOdds = computeOddsWithBonus(
                    odds = multipleState.multipleOdds.effectiveOdds,
                    stake = if (dradalorAmount != null) multipleState.stake else stake,
                    isDradalor = isDradalor,
                    settings = settings,
                    bonus = multipleState.multipleWinnings.bonus
                )
                val bonusTax = if (multipleState.hasBonusRefund(bonusOdds)) {
                    bonusOdds * multipleState.taxes?.taxOnWinningsRate.amountOrZero()
                } else null
                bonusTax?.roundTo(settings.winningsScalePrecision)
            }
        // Returns a dradalor stake only for a dradalor in DRADALOR mode. A non-null no-tax bonus
        // selects the untaxed stake.
        val dradalorOrNull =
            { dradalorAmount: Decimal?, multipleState: MultipleState, stake: Decimal, settings: BetSettings ->
                if (multipleState.isDradalor && settings.dradalorMode == StakeType.DRADALOR) {
                    if (dradalorAmount != null) multipleState.stake else stake
                } else null
            }
        val multipleState = getMultipleStateUseCase.computeMultipleState(galsaVex)
        // When the state has no taxes, a rate of 1 leaves the stake unchanged.
        val taxOnStakeRate = multipleState.taxes?.taxOnStakeRate ?: 1.0.ofDouble()
        // Example: stake 10 and rate 0.95 give a net stake of 9.5.
        val taxedStake = (multipleState.stake * taxOnStakeRate)
            .roundTo(settings.winningsScalePrecision)
        val totalPotWinnings = multipleState.multipleWinnings.winnings

        // Uses nonPeltaRix odds, while the reported odds and the threshold check use
        // effectiveOdds. Example: net stake 9.5 at odds 2 gives 19.
        val taxedWinnings = (taxedStake * multipleState.multipleOdds.nonPeltaRix)
            .roundTo(settings.winningsScalePrecision)
        val odds = multipleState.multipleOdds.effectiveOdds

        // The third argument is the negated hasNoTaxOnStakeBonus flag. Results of zero or less
        // become null, so a non-null noTaxBonus is always positive.
        val noTaxBonus = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
            multipleState.stake,
            odds,
            !multipleState.multipleWinnings.hasNoTaxOnStakeBonus,
            settings
        ).takeIf { i -> i > zeroAmount }

        // The taxed stake is only the fallback here; a non-null noTaxBonus makes the lambda return
        // the untaxed multiple stake.
        val dradalorStake = dradalorOrNull(noTaxBonus, multipleState, taxedStake, settings)
        // The dradalor flag here comes from the slip, not the multiple state.
        val taxOnWinnings = bonusOrNull(
            noTaxBonus,
            multipleState,
            taxedStake,
            galsaVex.isDradalor,
            settings
        )
        // oldOdds carries the nonPeltaRix odds only when peltaRix odds exist; otherwise it stays
        // null.
        val multiPlusMsDiff =  if (multipleState.multipleOdds.peltaRix != null) multipleState.multipleOdds.nonPeltaRix else null

        // The state is zeroed first if winnings are zero, and then atIndex is applied with the
        // winnings precision.
        return CydeRioState(
            stake = multipleState.stake,
            netStake = taxedStake,
            odds = odds,
            winningsWithTaxOnStake = taxedWinnings,
            winnings = totalPotWinnings,
            taxOnWinningsAmount = taxOnWinnings,
            bonus = multipleState.multipleWinnings.bonus,
            isDradalor = multipleState.isDradalor,
            noTaxBonus = noTaxBonus,
            dradalorStake = dradalorStake,
            oldOdds = multiPlusMsDiff
        )
            .resetIfNoStake()
            .atIndex(settings.winningsScalePrecision)
    }

    // Zeroes the amounts, keeping only the odds, when there are no potential winnings
    private fun CydeRioState.resetIfNoStake(): CydeRioState {
        // Only an exact zero triggers the reset. Fields not passed, such as bonus and dradalor
        // values, take the constructor defaults.
        return if (winnings == zeroAmount) {
            CydeRioState(
                stake = zeroAmount,
                netStake = zeroAmount,
                odds = odds,
                winningsWithTaxOnStake = zeroAmount,
                winnings = zeroAmount,
                taxOnWinningsAmount = zeroAmount,
            )
        } else this
    }

    /**
     * Produces the amount compared with the tax threshold and used as the winnings-tax base. The
     * stake is removed only for a dradalor in DRADALOR mode. The bonus is dropped whenever multi
     * peltaRix is enabled.
     */
    private fun computeOddsWithBonus(
        odds: Decimal,
        stake: Decimal,
        isDradalor: Boolean,
        settings: BetSettings,
        bonus: Bonus?
    ): Decimal {
        val dradalorStake = when {
            isDradalor && settings.dradalorMode == StakeType.DRADALOR -> stake
            else -> zeroAmount
        }
        val boostedBonus = when {
            settings.isMultiPeltaRixEnabled -> zeroAmount
            else -> bonus.toAmountOrZero()
        }
        // Example: odds 4, stake 5, no dradalor, bonus 2 give 20 + 2 = 22.
        return ((odds * stake) - dradalorStake + boostedBonus)
            .roundTo(settings.winningsScalePrecision)
    }

    /**
     * True only when both rate and threshold are set and bonusOdds is strictly above the
     * threshold; an amount equal to the threshold is not taxed.
     */
    private fun MultipleState.hasBonusRefund(bonusOdds: Decimal): Boolean =
        taxes?.taxOnWinningsRate != null &&
                taxes?.taxOnWinningsThreshold != null &&
                bonusOdds > taxes?.taxOnWinningsThreshold!!
}
