/*
 * Request body pairing a required reason code with a required duration in whole days.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionRequestDto(
    @Json(name = "reason_code") val reasonCode: String,
    @Json(name = "duration_in_days") val durationDays: Int
)
