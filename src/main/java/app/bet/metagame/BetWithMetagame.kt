/*
 * Pairs a bet with the metagame data that goes with it.
 */
package app.bet.metagame

import app.bet.model.Bet

data class BetWithMetagame(val bet: Bet, val metagame: BetMetagame)
