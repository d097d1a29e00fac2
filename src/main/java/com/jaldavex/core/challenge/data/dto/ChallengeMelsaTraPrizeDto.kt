/*
 * Describes a reward entry whose type and amount are required, while probability, giftName and
 * giftDescription may be null. Each field maps from a long prefixed JSON key.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeMelsaTraPrizeDto(
    @Json(name = "metagame_reward_game_reward_type") val type: String,
    @Json(name = "metagame_reward_game_reward_amount") val amount: Double,
    @Json(name = "metagame_reward_game_reward_probability_percentage") val probability: Double?,
    @Json(name = "metagame_reward_game_reward_name") val giftName: String?,
    @Json(name = "metagame_reward_game_reward_description") val giftDescription: String?
)
