/*
 * Holds an integer pair read from the "from" and "to" keys.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRangeDto(
    @Json(name = "from")
    val from: Int,
    @Json(name = "to")
    val to: Int,
)
