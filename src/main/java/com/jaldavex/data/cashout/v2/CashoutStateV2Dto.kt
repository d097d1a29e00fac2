/*
 * Stake id and hash pair, sent as a list inside PlaceCashoutDto.
 */
package com.jaldavex.data.cashout.v2

import com.squareup.moshi.Json

data class CashoutStateV2Dto(
    @Json(name = "stakeId")
    val stakeId: Long? = null,
    @Json(name = "cashoutStakeHash")
    val cashoutStakeHash: Int? = null,
)
