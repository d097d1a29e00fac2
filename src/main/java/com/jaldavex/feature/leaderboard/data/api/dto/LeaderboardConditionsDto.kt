/*
 * Moshi model of a leaderboard's entry conditions. Every field is nullable, so min_odds, min_stake
 * and minimum_selection_count may each be missing or null.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardConditionsDto(
    @Json(name = "min_odds")
    val minimumOdds: Double?,
    @Json(name = "min_stake")
    val minimumStake: Double?,
    @Json(name = "minimum_selection_count")
    val minimumSelectionCount: Int?,
)
