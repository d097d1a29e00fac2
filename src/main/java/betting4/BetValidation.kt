/*
 * Finds system bets whose status blocks them; OK and STAKE_IS_NULL never block.
 */
package betting4

fun List<SystemBet>.hasInvalidBets(): Boolean {
    return this.any { bet ->
        bet.betStatus !in listOf(BetValidationError.OK, BetValidationError.STAKE_IS_NULL)
    }
}

fun List<SystemBet>.getFirstBlockingStatus(): BetValidationError {
    // Returns OK for an empty list or when no bet blocks.
    return this.firstOrNull { bet ->
        bet.betStatus !in listOf(BetValidationError.OK, BetValidationError.STAKE_IS_NULL)
    }?.betStatus ?: BetValidationError.OK
}
