/*
 * Pairs a leaderboard rank range with the rewards given for that range.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Neither property is nullable, so Moshi's adapter requires both range and prize_items.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardEditorialConditionsRewardDto(
    @Json(name = "range") val range: LeaderboardRangeDto,
    @Json(name = "prize_items") val rewards: List<ChallengeRewardDto>
)
