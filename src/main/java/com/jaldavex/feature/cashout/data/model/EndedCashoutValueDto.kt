/*
 * Holds one ended cashout read from JSON, each property bound to its snake_case key; all four
 * values are required and non-null.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EndedCashoutValueDto(
    @Json(name = "reference")
    val reference: Int,
    @Json(name = "date_utc")
    val dateUtc: String,
    @Json(name = "stake_amount")
    val stakeAmount: Int,
    @Json(name = "amount")
    val amount: Int,
)
