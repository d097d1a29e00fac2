/*
 * Translates model outcomes into presentation types. convertBet builds a BetOutcome that carries
 * odds, stake, initial odds and an amount taken from winningDetails. convertResult gives a
 * BetResult with no amounts. Both use whens with no else branch over the model enum.
 */
package app.bet.mapping3

import app.bet.BetOutcome
import app.bet.BetResult
import app.bet.model.Bet
import app.bet.model.StakeResultType

class BetResultConverter {

    fun convertBet(bet: Bet): BetOutcome {
        val total = bet.winningDetails.firstOrNull { it.type == StakeResultType.Total }?.amount
        // Falls back from NetWin to Total to 0.0, so it is never null; with only Total 12.0 it
        // gives 12.0, and with neither it gives 0.0.
        val netWin = bet.winningDetails.firstOrNull { it.type == StakeResultType.NetWin }?.amount ?: total ?: 0.0

        return when (bet.result) {
            app.bet.model.BetOutcome.NOT_SET -> BetOutcome.NotSet(bet.odds, bet.stake, bet.initialOdds, netWin)
            app.bet.model.BetOutcome.WON -> BetOutcome.Won(bet.odds, bet.stake, bet.initialOdds, netWin)
            // Lost gets the raw Total, which can be null.
            app.bet.model.BetOutcome.LOST -> BetOutcome.Lost(bet.odds, bet.stake, bet.initialOdds, total)
            // Canceled and Voided prefer Total and then fall back through netWin, so they never
            // get null.
            app.bet.model.BetOutcome.CANCELED -> BetOutcome.Canceled(bet.odds, bet.stake, bet.initialOdds, total ?: netWin)
            // Cashout ignores NetWin and uses Total or 0.0.
            app.bet.model.BetOutcome.CASHOUT -> BetOutcome.Cashout(bet.odds, bet.stake, bet.initialOdds, total ?: 0.0)
            app.bet.model.BetOutcome.VOIDED -> BetOutcome.Voided(bet.odds, bet.stake, bet.initialOdds, total ?: netWin)
            app.bet.model.BetOutcome.REFUNDED -> BetOutcome.Refunded(bet.odds, bet.stake, bet.initialOdds, netWin)
        }
    }

    /**
     * CASHOUT and REFUNDED both map to Won, and LOST carries a null payload.
     */
    fun convertResult(result: app.bet.model.BetOutcome): BetResult {
        return when (result) {
            app.bet.model.BetOutcome.NOT_SET -> BetResult.NotSet
            app.bet.model.BetOutcome.WON -> BetResult.Won
            app.bet.model.BetOutcome.LOST -> BetResult.Lost(null)
            app.bet.model.BetOutcome.CANCELED -> BetResult.Canceled
            app.bet.model.BetOutcome.CASHOUT -> BetResult.Won
            app.bet.model.BetOutcome.VOIDED -> BetResult.Voided
            app.bet.model.BetOutcome.REFUNDED -> BetResult.Won
        }
    }
}
