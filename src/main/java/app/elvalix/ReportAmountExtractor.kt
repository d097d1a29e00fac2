/*
 * Picks the amount to show for a bet report by its outcome. Pending bets give potential winnings,
 * other outcomes give their winnings, and lost bets give zero unless the caller asks otherwise.
 */
package app.elvalix

import app.bet.BetOutcome
import app.bet.BetReport

class ReportAmountExtractor {
    /* Returns 0.0 if winnings are NULL */
    fun amountOf(
        report: BetReport,
        zeroLostWinnings: Boolean = true
    ) = when (val result = report.result) {
        is BetOutcome.NotSet -> result.potentialWinnings
        is BetOutcome.Cashout -> result.winnings
        is BetOutcome.Canceled -> result.winnings
        is BetOutcome.Voided -> result.winnings
        is BetOutcome.Won -> result.winnings
        is BetOutcome.Lost -> if (zeroLostWinnings)
            // With the default true, a lost bet reports 0.0 whatever it holds. Only false reads
            // its winnings, turning null into 0.0.
            0.0
        else
            result.winnings ?: 0.0
        is BetOutcome.Refunded -> result.winnings
    }
}
