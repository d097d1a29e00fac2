/*
 * One session time limit in a profile: a required frequency and an integer time value.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limitmodel.Frequency

@JsonClass(generateAdapter = true)
public data class ProfileTimeLimitDto(
    @Json(name = "frequency") val frequency: Frequency,
    @Json(name = "time") val time: Int,
)
