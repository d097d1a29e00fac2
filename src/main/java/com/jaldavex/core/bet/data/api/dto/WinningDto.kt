/*
 * Describes a winning as a numeric amount plus unit and type strings, all required in JSON.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningDto(
    @Json(name = "amount") val amount: Double,
    @Json(name = "unit") val unit: String,
    @Json(name = "type") val type: String,
)
