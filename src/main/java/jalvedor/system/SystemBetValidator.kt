/*
 * Validates a whole system bet by running checks in a fixed order and returning the first error
 * found, or OK if none applies.
 */
package jalvedor.system

import betting4.BetSettings
import betting4.getFirstBlockingStatus
import betting4.hasInvalidBets
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Decimal
import betting4.SystemBet
import betting4.zeroAmount

class SystemBetValidator {

    fun validate(
        galsaVex: GalsaVex,
        systemBets: List<SystemBet>,
        winnings: List<Decimal>,
        betSettings: BetSettings,
    ): BetValidationError {
        return when {
            // A slip must hold from 3 to 8 selections inclusive, and this is checked before any
            // combination status.
            galsaVex.selections.size < MIN_NUMBER_OF_SELECTION -> BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION
            galsaVex.selections.size > MAX_NUMBER_OF_SELECTION -> BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION
            systemBets.hasInvalidBets() -> systemBets.getFirstBlockingStatus()
            // With no maximumWinningsLimit this check is skipped; otherwise a single winnings
            // entry strictly above the limit is enough to fail.
            betSettings.maximumWinningsLimit?.let { maxWin -> winnings.any { it.compareTo(maxWin) > 0 } } == true -> BetValidationError.WINNINGS_TOO_HIGH
            galsaVex.systemStake == zeroAmount -> BetValidationError.STAKE_IS_NULL
            else -> BetValidationError.OK
        }
    }

    private companion object {
        private const val MIN_NUMBER_OF_SELECTION = 3
        private const val MAX_NUMBER_OF_SELECTION = 8
    }
}
