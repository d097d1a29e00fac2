/*
 * Describes a cashout request. encryptedDate is a var, so it can be set after construction.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

data class PlaceCashout(
    val stakeId: Long,
    val cashoutAmount: Double,
    val stakeAmountWithdrawn: Double,
    val isTotalCashOut: Boolean,
    val isLive: Boolean,
    val isPreliveOnLive: Boolean,
    val states: List<CashoutState>?,
    var encryptedDate: String?
)
