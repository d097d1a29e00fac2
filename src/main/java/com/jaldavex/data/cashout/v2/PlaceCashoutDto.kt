/*
 * Cashout placement payload with short JSON keys; stakeId is the only required field.
 */
package com.jaldavex.data.cashout.v2

import com.squareup.moshi.Json

/**
 * By default Moshi leaves null optional fields out when writing this class, unless the adapter is
 * set to serialize nulls.
 */
data class PlaceCashoutDto(
    @Json(name = "i")
    val stakeId: Long,
    @Json(name = "ca")
    val cashOutAmount: Double? = null,
    @Json(name = "sa")
    val stakeAmountWithdrawn: Double? = null,
    @Json(name = "t")
    val isTotalCashOut: Boolean? = null,
    @Json(name = "l")
    val isLive: Boolean? = null,
    @Json(name = "p")
    val isPreliveOnLive: Boolean? = null,
    @Json(name = "s")
    val states: List<CashoutStateV2Dto>? = null,
    @Json(name = "ed")
    val encryptedDate: String? = null,
)
