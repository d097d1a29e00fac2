/*
 * One leaderboard row: pseudo, rank, Float score, prize text, details and items, a current-user
 * flag and remaining ranks.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All nullable; rewards lacks a default yet still reads null when absent.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardRankingDto(
    @Json(name = "pseudo") val pseudo: String? = null,
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "score") val score: Float? = null,
    @Json(name = "prize") val prize: String? = null,
    @Json(name = "is_current_user") val isMe: Boolean? = null,
    @Json(name = "prize_details") val prizeDetails: LeaderboardRankingPrizeDetailsDto? = null,
    @Json(name = "remaining_ranks") val remainingRanks: Int? = null,
    @Json(name = "prize_items") val rewards: List<ChallengeRewardDto>?
)
