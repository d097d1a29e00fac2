package com.jaldavex.androidsportmodule.domain.cashout.model

/**
 * Carries refreshed cashout figures for a bet. Only potentialWinnings is mutable after
 * construction.
 */
data class CashoutBetUpdated(
    val isSuspended: Boolean,
    val cashoutSuspendingReason: Int,
    val minimumCashoutable: Double,
    val maximumCashoutable: Double,
    val stake: Double,
    var potentialWinnings: Double
)
