/*
 * Records one cash-out made on a bet: stake before, withdrawn and after, payout, date, reference
 * and whether it was total.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import java.util.Date

data class PerformedCashOutInfoDto(
    val betAmountAfter: Double? = null,
    val betAmountBefore: Double? = null,
    val betAmountWithdrawn: Double? = null,
    val cashOutAmount: Double? = null,
    val date: Date? = null,
    val isTotalCashOut: Boolean? = null,
    val reference: Long? = null
)
