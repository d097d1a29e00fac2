/*
 * Holds the body for setting a time limit: a required frequency and time and an optional universe.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limitmodel.Frequency
import limitmodel.Universe

@JsonClass(generateAdapter = true)
data class TimeLimitRequestDto(
    @Json(name = "frequency")
    val frequency: Frequency,
    @Json(name = "universe")
    val universe: Universe?,
    @Json(name = "time")
    val time: Int,
)
