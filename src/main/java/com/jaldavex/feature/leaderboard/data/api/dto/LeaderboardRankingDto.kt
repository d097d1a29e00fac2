/*
 * Holds one page of leaderboard entries under "rankings" and an optional "next_page" number.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRankingDto(
    @Json(name = "rankings")
    val ranks: List<LeaderboardRankDto>,
    @Json(name = "next_page")
    val nextPageNumber: Int?,
)
