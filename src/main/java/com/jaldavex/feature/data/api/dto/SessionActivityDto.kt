package com.jaldavex.feature.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The live session of the logged-in user: the minutes of play time left for the day.
 */
@JsonClass(generateAdapter = true)
data class SessionActivityDto(
    @Json(name = "remaining_time") val remainingTime: Int
)
