/*
 * Request body with a required reason code and an optional day count that defaults to null.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfExclusionRequestDto(
    @Json(name = "reason_code") val reasonCode: String,
    @Json(name = "duration_in_days") val durationInDays: Int? = null
)
