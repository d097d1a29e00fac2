/*
 * Holds optional editorial text for a leaderboard: rules, eligible bets, prizes, access and bet
 * type.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Three properties differ from their keys: eligible_bets is event, prizes is conditionRewards,
 * access is maxReward.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardEditorialConditionsDto(
    @Json(name = "rules") val rules: List<String>?,
    @Json(name = "eligible_bets") val event: String?,
    @Json(name = "prizes") val conditionRewards: List<LeaderboardEditorialConditionsRewardDto>?,
    @Json(name = "access") val maxReward: String?,
    @Json(name = "bet_type") val betType: String?
)
