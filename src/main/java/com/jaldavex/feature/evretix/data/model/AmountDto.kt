/*
 * Models a JSON object holding a numeric value and a unit string.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmountDto(
    @Json(name = "value") val value: Double,
    @Json(name = "unit") val unit: String,
)
