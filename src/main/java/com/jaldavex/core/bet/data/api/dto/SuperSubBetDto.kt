/*
 * Pairs a required status string with an optional amount that may be null or absent.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperSubBetDto(
    @Json(name = "status") val status: String,
    @Json(name = "amount") val amount: Double?,
)
