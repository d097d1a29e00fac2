/*
 * Holds one leaderboard entry as sent over JSON. @Json maps each key, notably "rank" to position
 * and "prize_items" to rewards, and the nullable properties are optional when parsed.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRankDto(
    @Json(name = "pseudo")
    val pseudo: String,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "rank")
    val position: Long,
    @Json(name = "score")
    val score: Long,
    @Json(name = "is_current_user")
    val isCurrentPlayer: Boolean,
    @Json(name = "remaining_ranks")
    val remainingPositions: Int?,
    @Json(name = "prize_items")
    val rewards: List<ChallengeRewardDto>?,
)
