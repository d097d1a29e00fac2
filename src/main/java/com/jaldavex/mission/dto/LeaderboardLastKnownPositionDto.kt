/*
 * Moshi model of a position and its up and down arrow flags, mapped from snake_case keys; only
 * expiredTime may be null or absent.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardLastKnownPositionDto(
    @Json(name = "is_up_arrow_visible")
    val isUpArrowVisible: Boolean,
    @Json(name = "position")
    val position: Int,
    @Json(name = "is_down_arrow_visible")
    val isDownArrowVisible: Boolean,
    @Json(name = "expired_time")
    val expiredTime: Long?,
)
