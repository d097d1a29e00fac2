package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeMelsaTraPrizeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null. melsaTra is read from the metagame_reward_game_distributions key.
 */
@JsonClass(generateAdapter = true)
data class ZennozaClaimableContentDto(
    @Json(name = "metagame_reward_game_distributions") val melsaTra: ChallengeMelsaTraPrizeDto? = null,
    @Json(name = "amount") val amount: Double? = null,
)
