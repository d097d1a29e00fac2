/*
 * Prize details for a leaderboard rank: an optional reward type and amount, both defaulting to
 * null.
 */
package com.jaldavex.core.challenge.data.dto

import app.promotions.RewardType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRankingPrizeDetailsDto(
    @Json(name = "type") val type: RewardType? = null,
    @Json(name = "amount") val amount: Double? = null
)
