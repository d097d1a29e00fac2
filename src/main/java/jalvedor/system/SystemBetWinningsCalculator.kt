/*
 * Computes the potential winnings of each system combination by running MultipleBetCalculator,
 * with isSystem set, on a copy of the slip that holds only that combination's selections.
 */
package jalvedor.system

import app.jalvedor.usecases.MultipleBetCalculator
import betting4.BetSettings
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Decimal
import betting4.SystemBet

class SystemBetWinningsCalculator(
    private val computeMultipleWinningsUseCase: MultipleBetCalculator,
) {

    fun computeWinnings(
        galsaVex: GalsaVex,
        systemBets: List<SystemBet>,
        betSettings: BetSettings,
    ): List<Decimal> {
        // Only combinations marked OK or STAKE_IS_NULL are kept, so the result can be shorter than
        // systemBets and its indexes need not line up with them. Each value is rounded to
        // winningsScalePrecision.
        return systemBets
            .filter { bet -> bet.betStatus == BetValidationError.OK || bet.betStatus == BetValidationError.STAKE_IS_NULL }
            .map { systemBet ->
                computeMultipleWinningsUseCase
                    .calculate(
                        galsaVex = galsaVex.copy(selections = systemBet.selections),
                        settings = betSettings,
                        oddsOverride = null,
                        isSystem = true,
                    )
                    .winnings
                    .roundTo(betSettings.winningsScalePrecision)
            }
    }
}
