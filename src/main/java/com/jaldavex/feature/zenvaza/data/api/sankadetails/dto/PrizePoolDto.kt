/*
 * Pairs the two required reward entries, guess_reward and super_reward, each parsed as a
 * RewardDto.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizePoolDto(
    @Json(name = "guess_reward") val guessReward: RewardDto,
    @Json(name = "super_reward") val superReward: RewardDto
)
