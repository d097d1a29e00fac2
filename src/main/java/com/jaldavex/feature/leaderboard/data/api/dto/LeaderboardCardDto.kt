/*
 * Moshi model of a leaderboard card: title is required, while ranking and total_players may be
 * missing or null in the JSON.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardCardDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "ranking")
    val ranking: List<LeaderboardRankDto>?,
    @Json(name = "total_players")
    val playerCount: Int?,
)
