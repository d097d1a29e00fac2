/*
 * Computes tax figures for single bets by working on each error-free selection on its own and
 * summing the results. The stake tax rate comes from its own use case and defaults to 1. The
 * winnings tax rate is looked up per selection from that selection's winnings before tax. Total
 * stake, net stake and potential winnings are taken as given from the computed slip state. The
 * per-selection sums fill winningsWithTaxOnStake, noTaxBonus, dradalorStake and
 * taxOnWinningsAmount.
 */
package cyderio

import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.CydeRioState
import app.pelsatro.atIndex
import jalvedor.calculation.GetGalsaVexStateUseCase
import jalvedor.calculation.StakeTaxCalculator
import betting4.BetSettings
import betting4.GalsaVex
import betting4.StakeType
import betting4.passesSettingsFilter
import betting4.ofInt
import betting4.zeroAmount

internal class SingleBetTaxCalculator(
    private val getSingleStateUseCase: GetGalsaVexStateUseCase,
    private val getTaxOnWinningsRateUseCase: GetTaxOnWinningsRateUseCase,
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator
) {
    fun calculate(
        galsaVex: GalsaVex,
        settings: BetSettings
    ): CydeRioState {
        val galsaVexState = getSingleStateUseCase.computeGalsaVexState(galsaVex)
        val taxOnStakeRate = getTaxOnStakeRateUseCase(settings) ?: 1.ofInt()
        // Only selections whose error is NONE count in the sums below; the totals read from
        // galsaVexState are not filtered again.
        val selectionState = galsaVexState.selections.filter {
            it.error == SelectionErrorStatus.NONE
        }

        // Each entry is odds times the rounded taxed stake, so this sum is winnings after stake
        // tax and fills winningsWithTaxOnStake. Example: stake 10, rate 0.9 and odds 2 give 18.
        val taxedStake = selectionState.map {
            (it.selection.odds * (it.selection.stake * taxOnStakeRate)
                .roundTo(settings.winningsScalePrecision))
                .roundTo(settings.winningsScalePrecision)
        }
            .fold(zeroAmount) { total, amount -> total + amount }
            .roundTo(settings.winningsScalePrecision)

        val bonusAmount =
            selectionState.map {
                // The isDradalor argument is whether the selection passes the settings filter.
                computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
                    stake = it.selection.stake,
                    odds = it.selection.odds,
                    isDradalor = it.selection.passesSettingsFilter(settings),
                    settings = settings
                )
            }.fold(zeroAmount) { total, amount -> total + amount }

        // The sum is kept only when the state has totalPotentialWinningsWithTax. A zero sum still
        // counts as non-null and switches the stakes below to untaxed.
        val bonusOrZeroAmount =
            if (galsaVexState.totalPotentialWinningsWithTax == null) null else bonusAmount

        // Sums the stakes for a DRADALOR-mode dradalor, using untaxed stakes when the bonus is
        // non-null; in any other case the result is null.
        val dradaLorAmount = if (galsaVex.isDradalor && settings.dradalorMode == StakeType.DRADALOR) {
            selectionState.map {
                if (bonusOrZeroAmount != null) it.selection.stake
                else (it.selection.stake * taxOnStakeRate)
                    .roundTo(settings.winningsScalePrecision)
            }.fold(zeroAmount) { total, amount -> total + amount }
        } else null

        // In DRADALOR mode the stake is subtracted before the rate lookup and only the profit is
        // taxed. Example: stake 10, odds 3, rate 0.1 give 2.00 for a dradalor and 3.00 otherwise.
        val winningsWithTaxOnStake = selectionState.map {
            // Uses the same choice of untaxed or taxed stake as the dradalor sum, so both follow
            // the bonus.
            val taxedStake = if (bonusOrZeroAmount != null) it.selection.stake
            else (it.selection.stake * taxOnStakeRate)
                .roundTo(settings.winningsScalePrecision)
            val odds = it.selection.odds
            val preRefundWinnings = (odds * taxedStake)
                .roundTo(settings.winningsScalePrecision) - if (galsaVex.isDradalor && settings.dradalorMode == StakeType.DRADALOR) taxedStake else zeroAmount
            // The rate depends on the amount, so it is looked up for each selection.
            val taxOnWinningsRate = getTaxOnWinningsRateUseCase(settings, preRefundWinnings)

            when {
                // No rate means no tax for that selection.
                taxOnWinningsRate == null -> zeroAmount
                galsaVex.isDradalor && settings.dradalorMode == StakeType.DRADALOR ->
                    (taxedStake * (odds - 1.ofInt()) * taxOnWinningsRate)
                        .roundTo(settings.winningsScalePrecision)

                else -> (taxedStake * odds * taxOnWinningsRate)
                    .roundTo(settings.winningsScalePrecision)
            }
        }.fold(zeroAmount) { total, amount -> total + amount }
            .takeIf { it > zeroAmount }

        // Odds are reported only when exactly one valid selection remains.
        val singleOdd = if (selectionState.size == 1) {
            selectionState.first().selection.odds
        } else null
        return CydeRioState(
            stake = galsaVexState.totalStake,
            netStake = galsaVexState.totalNetStake,
            odds = singleOdd,
            winningsWithTaxOnStake = taxedStake,
            winnings = galsaVexState.totalPotentialWinnings,
            taxOnWinningsAmount = winningsWithTaxOnStake,
            isDradalor = galsaVexState.isDradalor,
            noTaxBonus = bonusOrZeroAmount,
            dradalorStake = dradaLorAmount,
        ).atIndex(settings.winningsScalePrecision)
    }
}
