/*
 * Holds one stored leaderboard rank: its position, whether the up or down arrow shows, and an
 * expiry time, each mapped to a snake_case JSON key.
 */
package com.jaldavex.feature.leaderboard.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardLastKnownRankDto(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "is_up_arrow_visible")
    val isUpArrowVisible: Boolean,
    @Json(name = "position")
    val position: Long,
    @Json(name = "is_down_arrow_visible")
    val isDownArrowVisible: Boolean,
    @Json(name = "expired_time")
    val expiredTime: Long
)
