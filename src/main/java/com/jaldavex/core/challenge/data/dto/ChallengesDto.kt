/*
 * Parsed challenges payload: a category order, three MissionDto lists keyed leaderboards, missions
 * and zenvaza_challenges, and reward games.
 */
package com.jaldavex.core.challenge.data.dto

import app.promotions.QuestCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields are nullable, so absent keys parse as null.
 */
@JsonClass(generateAdapter = true)
data class ChallengesDto(
    @Json(name = "order") val order: List<QuestCategory>?,
    @Json(name = "leaderboards") val leaderboards: List<MissionDto>?,
    @Json(name = "missions") val missions: List<MissionDto>?,
    @Json(name = "zenvaza_challenges") val zenvazaChallenges: List<MissionDto>?,
    @Json(name = "metagame_reward_games") val rewardGames: List<ChallengeMelsaTraDto>?
)
