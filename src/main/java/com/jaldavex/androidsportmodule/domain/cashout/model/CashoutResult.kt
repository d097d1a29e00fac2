/*
 * Groups a result type, an integer detail code and an optional update.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

data class CashoutResult(
    val resultType: CashoutResultType,
    val detailedResult: Int,
    val cashoutUpdate: CashoutUpdate?
)
