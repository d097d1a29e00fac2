/*
 * A leaderboard reward's title, amount and tag line, all required non-null strings read from JSON.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRewardDto(
    @Json(name = "title") val title: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "tagline") val tagLine: String
)
