/*
 * Computes tax figures for system bets. It builds the system bets for the selected template from a
 * slip copy with myCombis cleared, and sums the taxed stake over the bets with OK status. Gross
 * winnings are computed with dradalor handling and winnings tax switched off. The tax on winnings
 * is then the gross total minus the dradalor stake minus the state's net winnings.
 */
package cyderio

import app.pelsatro.CydeRioState
import jalvedor.system.GetSystemBetsUseCase
import jalvedor.system.GetSystemStateUseCase
import jalvedor.system.SystemBetWinningsCalculator
import betting4.BetSettings
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.StakeType
import betting4.ofDouble
import betting4.zeroAmount

internal class SystemBetTaxCalculator(
    private val getSystemStateUseCase: GetSystemStateUseCase,
    private val computeSystemWinningsUseCase: SystemBetWinningsCalculator,
    private val getSystemBetsUseCase: GetSystemBetsUseCase,
) {
    fun calculate(
        galsaVex: GalsaVex,
        settings: BetSettings
    ): CydeRioState {
        val systemState = getSystemStateUseCase.computeState(galsaVex)

        // A missing taxes object leaves each stake untaxed.
        val stakeRate = systemState.taxes?.taxOnStakeRate ?: 1.0.ofDouble()
        val winnings = systemState.winnings

        val bets = getSystemBetsUseCase.getSystemBets(
            galsaVex = galsaVex.copy(myCombis = emptyList()),
            currentFoldTemplate = systemState.selectedTemplate,
            betSettings = settings
        )
        // Only OK bets add to the taxed stake; each adds the state's stake after the rate, rounded
        // per bet. Example: 3 valid bets at 2 with rate 0.9 give 5.4.
        val liovableBets = bets.filter { it.betStatus == BetValidationError.OK }
        // taxed stake summed over every valid bet
        val taxedStake = liovableBets.map { systemState.stake }
            .fold(zeroAmount) { total, stake ->
                total + (stake * stakeRate).roundTo(settings.winningsScalePrecision)
            }

        // Computed without dradalor handling and without winnings tax, so the result is the gross
        // figure.
        val potentialWinnings = computeSystemWinningsUseCase.computeWinnings(
            galsaVex = galsaVex.copy(isDradalor = false, myCombis = emptyList()),
            systemBets = bets,
            betSettings = settings.copy(
                taxOnWinningsThreshold = null,
                taxOnWinningsRate = null
            )
        )

        val taxedTotalPotentialWinnings = when (systemState.betStatus) {
            // Gross winnings are summed only when the system state is OK; otherwise zero makes
            // taxedWinnings null below.
            BetValidationError.OK -> {
                potentialWinnings.fold(zeroAmount) { total, amount -> total + amount }
            }
            else -> zeroAmount
        }

        // For a DRADALOR-mode dradalor, the whole taxed stake counts as the dradalor stake.
        val dradaLorStake = if (galsaVex.isDradalor &&
            settings.dradalorMode == StakeType.DRADALOR
        ) {
            taxedStake
        } else zeroAmount

        // Null when there are no gross winnings, or when gross minus dradalor stake already equals
        // net winnings.
        val taxedWinnings = if (
            taxedTotalPotentialWinnings > zeroAmount &&
            winnings != taxedTotalPotentialWinnings - dradaLorStake
        ) {
            taxedTotalPotentialWinnings
        } else null

        // Example: gross 50, dradalor 0, net 45 give a tax of 5.
        val taxAmount = taxedWinnings?.minus(dradaLorStake)?.minus(winnings)
        // No odds are passed and atIndex is not applied. A zero dradalor stake is reported as
        // null.
        return CydeRioState(
            stake = systemState.totalStake,
            netStake = taxedStake,
            winningsWithTaxOnStake = taxedTotalPotentialWinnings,
            winnings = winnings,
            taxOnWinningsAmount = taxAmount,
            isDradalor = systemState.isDradalor,
            dradalorStake = dradaLorStake.takeIf { it > zeroAmount },
        )
    }
}
