/*
 * Holds four required JSON values: reference, stake_amount and amount as Int, and date_utc as raw,
 * unparsed text.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndedCashoutValueDto(
    @Json(name = "reference")
    val reference: Int,
    @Json(name = "date_utc")
    val dateUtc: String,
    @Json(name = "stake_amount")
    val stakeAmount: Int,
    @Json(name = "amount")
    val amount: Int,
)
