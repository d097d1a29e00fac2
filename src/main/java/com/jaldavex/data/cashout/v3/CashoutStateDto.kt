/*
 * Maps JSON keys i and h to a required stake id and an optional hash.
 */
package com.jaldavex.data.cashout.v3

import com.squareup.moshi.Json

data class CashoutStateDto(
    @Json(name = "i")
    val stakeId: Long,
    @Json(name = "h")
    val cashOutStakeHash: Int? = null
)
