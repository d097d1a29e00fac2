/*
 * Maps one selection to a single error status by checking its status, odds, stake and potential
 * winnings against the bet settings, returning the first match in a fixed priority, or NONE.
 */
package jalvedor.calculation

import app.pelsatro.SelectionErrorStatus
import betting4.BetSettings
import betting4.Decimal
import betting4.Selection
import betting4.SelectionStatus
import betting4.zeroAmount

class GetSingleSelectionErrorStatusUseCase {
    fun getErrorStatus(
        selection: Selection,
        isDradalor: Boolean,
        settings: BetSettings,
        potentialWinnings: Decimal = zeroAmount,
    ): SelectionErrorStatus {

        val isSuspended = selection.status == SelectionStatus.SUSPENDED
        val isClosed = selection.status == SelectionStatus.CLOSED
        val isGreaterThanMaximumOdds = selection.odds.compareTo(settings.combinedBetMaximumOdds) > 0
        val isSmallerThanMinimumDradaLorOdds =
            settings.minimumDradalorOddsLimit?.let { selection.odds.compareTo(it) < 0 } ?: false
        val isSmallerThanMinimumOdds = selection.odds.compareTo(settings.minimumOddsLimit) < 0
        // A zero stake is never too low, and a null minimum disables the check.
        val isSmallerThanMinimumStake =
            settings.minimumStakeAmount?.let { selection.stake.compareTo(zeroAmount) > 0 && selection.stake.compareTo(it) < 0 }
                ?: false
        // Callers that omit potentialWinnings compare zero against the limit; all bounds are
        // strict, so values equal to a limit pass.
        val isWinningsOverMaximumWinningsLimit = settings.maximumWinningsLimit?.let { potentialWinnings.compareTo(it) > 0 } ?: false
        // Order sets priority: a suspended selection whose odds are also too high reports
        // SUSPENDED, and WINNINGS_TOO_HIGH shows only when no other check fails.
        return when {
            isSuspended -> SelectionErrorStatus.SUSPENDED
            isClosed -> SelectionErrorStatus.CLOSED
            isGreaterThanMaximumOdds -> SelectionErrorStatus.ODDS_TOO_HIGH
            // The dradalor minimum applies only to dradalor bets; a null limit disables it.
            isDradalor && isSmallerThanMinimumDradaLorOdds -> SelectionErrorStatus.DRADALOR_ODDS_TOO_LOW
            isSmallerThanMinimumOdds -> SelectionErrorStatus.ODDS_TOO_LOW
            isSmallerThanMinimumStake -> SelectionErrorStatus.STAKE_TOO_LOW
            isWinningsOverMaximumWinningsLimit -> SelectionErrorStatus.WINNINGS_TOO_HIGH
            else -> SelectionErrorStatus.NONE
        }
    }
}
