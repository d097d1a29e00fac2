/*
 * Cashout placement payload: two amounts and a bet id as strings, plus a total flag, all required
 * in JSON. securityData is optional and defaults to null when absent.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPlacementDto(

    @Json(name = "cashOutAmount")
    val cashOutAmount: String,

    @Json(name = "stakeAmountWithdrawn")
    val stakeAmountWithdrawn: String,

    @Json(name = "isTotalCashOut")
    val isTotalCashOut: Boolean,

    @Json(name = "betId")
    val betId: String,

    @Json(name = "securityData")
    val securityData: String? = null
)
