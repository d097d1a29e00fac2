/*
 * Computes the tax figures for editing an existing bet, combining the edit state built from the
 * slip and the bet with the bet's own odds. Like the multiple calculation, it defaults the stake
 * rate to 1 and asks for a no-tax bonus. That bonus then decides between the untaxed and taxed
 * stake for the dradalor stake and the winnings-tax base. Winnings with stake tax use multiple
 * odds recomputed for the slip, and the reported bonus comes from a separate multi plus use case.
 * No zero-winnings reset is applied.
 */
package cyderio

import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.pelsatro.PelmeVoState
import app.pelsatro.CydeRioState
import app.pelsatro.atIndex
import app.pelmevo.ComputePelmeVoMultiPlusBonusUseCase
import app.pelmevo.GetPelmeVoStateUseCase
import jalvedor.calculation.StakeTaxCalculator
import betting4.Bet
import betting4.BetSettings
import betting4.GalsaVex
import betting4.Bonus
import betting4.Decimal
import betting4.StakeType
import betting4.amountOrZero
import betting4.ofDouble
import betting4.toAmountOrZero
import betting4.zeroAmount

internal class PelmeVoTaxCalculator(
    private val getPelmeVoStateUseCase: GetPelmeVoStateUseCase,
    private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator,
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
    private val computePelmeVoMultiPlusBonusUseCase: ComputePelmeVoMultiPlusBonusUseCase,
) {
    fun calculate(
        galsaVex: GalsaVex,
        settings: BetSettings,
        pelmeVo: Bet
    ): CydeRioState {
        // Yields the winnings tax, or null when the threshold check fails. The base uses the bet's
        // untaxed stake when a no-tax bonus exists, and the taxed stake otherwise. Example: stake
        // 10, odds 3, no dradalor, bonus 5 and rate 0.2 above the threshold give 35 × 0.2 = 7.
        val bonusOrNull = { dradalorAmount: Decimal?,
                            edit: PelmeVoState,
                            stake: Decimal,
                            isDradalor: Boolean,
                            settings: BetSettings ->
            val bonusOdds = computeOddsWithBonus(
                odds = edit.odds,
                stake = if (dradalorAmount != null) edit.bet.stake else stake,
                isDradalor = isDradalor,
                settings = settings,
                bonus = edit.winnings.bonus
            )
            val bonusTax = if (edit.hasBonusRefund(bonusOdds)) {
                bonusOdds * edit.taxes?.taxOnWinningsRate.amountOrZero()
            } else null
            bonusTax?.roundTo(settings.winningsScalePrecision)
        }
        // Returns a dradalor stake only for a dradalor in DRADALOR mode, otherwise null. A non-null
        // no-tax bonus selects the untaxed stake.
        val dradalorOrNull = { dradalorAmount: Decimal?,
                              edit: PelmeVoState,
                              stake: Decimal,
                              settings: BetSettings ->
            if (edit.bet.isDradalor && settings.dradalorMode == StakeType.DRADALOR) {
                if (dradalorAmount != null) edit.bet.stake else stake
            } else null
        }

        val pelmeVoState = getPelmeVoStateUseCase.compute(galsaVex, pelmeVo)
        // Without taxes in the edit state the stake is not reduced.
        val taxOnStakeRate = pelmeVoState.taxes?.taxOnStakeRate ?: 1.0.ofDouble()
        val taxedStake = (pelmeVoState.bet.stake * taxOnStakeRate)
            .roundTo(settings.winningsScalePrecision)
        val totalPotWinnings = pelmeVoState.winnings.winnings

        // Effective odds are recomputed from the current slip in edit mode, passing null as the
        // third argument.
        val multiplyOdds = computeMultipleOddsUseCase.compute(galsaVex, settings, null, isPelmeVo = true).effectiveOdds

        // The recomputed odds are multiplied by the bet's nonPeltaRix odds and rounded with
        // roundTo's default before the stake is applied. Example: 1.5 × 2 = 3, so a net stake of
        // 9.5 gives 28.5.
        val taxedWinnings = (taxedStake * (multiplyOdds * pelmeVo.odds.nonPeltaRix).roundTo())
            .roundTo(settings.winningsScalePrecision)
        val odds = pelmeVoState.odds

        val noTaxBonus = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
            pelmeVoState.bet.stake,
            pelmeVoState.odds,
            !pelmeVoState.winnings.hasNoTaxOnStakeBonus,
            settings
        ).takeIf { i -> i > zeroAmount }

        // The dradalor flag comes from the stored bet in the edit state, not from the slip.
        val taxOnWinnings = bonusOrNull(
            noTaxBonus,
            pelmeVoState,
            taxedStake,
            pelmeVoState.bet.isDradalor,
            settings
        )

        val dradalorStake = dradalorOrNull(noTaxBonus, pelmeVoState, taxedStake, settings)

        // The reported bonus comes from this use case, while the threshold check above uses
        // edit.winnings.bonus.
        val pelmeVoMultiPlusBonus = computePelmeVoMultiPlusBonusUseCase.compute(multiplyOdds, pelmeVo, settings)

        val msOdds = pelmeVo.odds.effectiveOdds
        // oldOdds is the bet's effective odds only when they are below the edit-state odds.
        // Example: 2.5 against 3 gives 2.5, while 3.2 against 3 gives null.
        val multiPlusMsDiff =  if (msOdds < pelmeVoState.odds) msOdds else null

        // isDradalor in the result is read from pelmeVo itself.
        return CydeRioState(
            stake = pelmeVoState.bet.stake,
            netStake = taxedStake,
            odds = odds,
            winningsWithTaxOnStake = taxedWinnings,
            winnings = totalPotWinnings,
            taxOnWinningsAmount = taxOnWinnings,
            bonus = pelmeVoMultiPlusBonus,
            isDradalor = pelmeVo.isDradalor,
            noTaxBonus = noTaxBonus,
            dradalorStake = dradalorStake,
            oldOdds = multiPlusMsDiff
        ).atIndex(settings.winningsScalePrecision)
    }

    /**
     * Winnings for the threshold check are odds times stake, minus the stake for a DRADALOR-mode
     * dradalor, plus the bonus unless multi boosted odds are on. Example: odds 3, stake 10,
     * dradalor, bonus 5 give 30 - 10 + 5 = 25.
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
        return ((odds * stake) - dradalorStake + boostedBonus)
            .roundTo(settings.winningsScalePrecision)
    }

    /**
     * Tax applies only when both rate and threshold are present and bonusOdds strictly exceeds the
     * threshold.
     */
    private fun PelmeVoState.hasBonusRefund(bonusOdds: Decimal): Boolean = taxes?.taxOnWinningsRate != null &&
            taxes?.taxOnWinningsThreshold != null &&
            bonusOdds > taxes?.taxOnWinningsThreshold!!
}
