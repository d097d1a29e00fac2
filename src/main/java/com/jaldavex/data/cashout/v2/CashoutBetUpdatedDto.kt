/*
 * Per-bet cashout update parsed from short JSON keys; CashoutUpdateDto holds these as map values.
 */
package com.jaldavex.data.cashout.v2

import com.squareup.moshi.Json

/**
 * Only potentialWinnings is a var, so it alone can be reassigned after parsing.
 */
data class CashoutBetUpdatedDto(
    @Json(name = "s")
    val isSuspended: Boolean? = null,
    @Json(name = "pa")
    val isPartialCashoutAllowed: Boolean? = null,
    @Json(name = "csr")
    val cashOutSuspendingReason: Int? = null,
    @Json(name = "mi")
    val minimumCashOutable: Double? = null,
    @Json(name = "ma")
    val maximumCashOutable: Double? = null,
    @Json(name = "st")
    val stake: Double? = null,
    @Json(name = "pw")
    var potentialWinnings: Double? = null,
)
