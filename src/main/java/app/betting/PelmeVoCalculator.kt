/*
 * Builds the PelmeVo item for a slip combined with an edited bet. It reads the current settings
 * and derives multiple odds and a MultiPlus bonus from the passed odds and the bet. It then
 * validates a copy of the slip that carries the bet's stake and dradalor flag, and computes taxed
 * winnings. Odds and winnings are shown only when that validation passes.
 */
package app.betting

import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.StakeTaxCalculator
import app.jalvedor.usecases.GalsaVexValidator
import app.pelmevo.ComputePelmeVoMultiPlusBonusUseCase
import app.pelmevo.ComputePelmeVoMultipleOddsUseCase
import repository.BetSettingsRepository
import betting4.Bet
import betting4.JalveDorItem
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Decimal
import betting4.emptyAmount
import betting4.hasLinkedSelection
import betting4.hasOpenSelection
import betting4.zeroAmount

class PelmeVoCalculator(
    private val getMultipleBetStatusUseCase: GalsaVexValidator,
    private val computeWinningsUseCase: ComputeWinningsUseCase,
    private val betSettingsRepository: BetSettingsRepository,
    private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator,
    private val computePelmeVoMultiPlusBonusUseCase: ComputePelmeVoMultiPlusBonusUseCase,
    private val computePelmeVoMultipleOddsUseCase: ComputePelmeVoMultipleOddsUseCase
) {
    /**
     * odds is the nonPeltaRix value that GalsaVexCalculator takes from its own multiple odds
     * computation.
     */
    fun calculatePelmeVoResult(
        galsaVex: GalsaVex,
        odds: Decimal,
        editedBet: Bet
    ): JalveDorItem.PelmeVo {
        val betSettings = betSettingsRepository.currentSettings

        val multipleOdds = computePelmeVoMultipleOddsUseCase.computeOdds(odds, editedBet)
        val bonus = computePelmeVoMultiPlusBonusUseCase.compute(odds, editedBet, betSettings)

        // The edited bet's stake drives validation, the taxed winnings and the gross stake for
        // winnings alike.
        val stake = editedBet.stake
        // Validates the slip as if it carried the edited bet's stake and dradalor flag.
        val validationError = getMultipleBetStatusUseCase.validate(
            galsaVex = galsaVex.copy(isDradalor = editedBet.isDradalor, multipleStake = stake),
            odds = multipleOdds.effectiveOdds,
            settings = betSettings,
            bet = editedBet
        )

        // Only OK and MULTIPLE_LESS_THAN_TWO_VALID_SELECTION count as valid; any other error
        // yields emptyAmount odds and zeroAmount winnings.
        val responseIsValid = validationError == BetValidationError.OK || validationError == BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION

        // Tax on stake is computed only when the edited bet does not already hold the
        // no-tax-on-stake bonus.
        val computeTaxOnStake = !editedBet.winnings.hasNoTaxOnStakeBonus
        val taxedWinnings = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(stake, multipleOdds.effectiveOdds, computeTaxOnStake, betSettings)

        // Counts both sets: for example, 3 selections on the edited bet plus 2 on the slip gives
        // 5.
        return JalveDorItem.PelmeVo(
            numberOfSelection = editedBet.selections.size + galsaVex.selections.size,
            odds = if (responseIsValid) multipleOdds.effectiveOdds else emptyAmount,
            winnings = if (responseIsValid) {
                // Winnings use the nonPeltaRix odds while the displayed odds are effectiveOdds,
                // and the result is rounded to winningsScalePrecision.
                computeWinningsUseCase.computeWinnings(
                    odds = multipleOdds.nonPeltaRix,
                    grossStake = stake,
                    isDradalor = editedBet.isDradalor,
                    bonus = bonus,
                    noTaxOnStakeBonus = taxedWinnings,
                    settings = betSettings
                ).roundTo(betSettings.winningsScalePrecision)
            } else {
                zeroAmount
            },
            noTaxOnStakeAvailable = editedBet.winnings.hasNoTaxOnStakeBonus,
            superSubAvailable = galsaVex.hasLinkedSelection() && !editedBet.hasOpenSelection
        )
    }
}
