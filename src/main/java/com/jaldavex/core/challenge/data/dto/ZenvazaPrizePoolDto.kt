/*
 * Pairs two required prize pools, read from the JSON keys guess_reward and super_reward.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZenvazaPrizePoolDto(
    @Json(name = "guess_reward") val guessReward: MissionPrizePoolDto,
    @Json(name = "super_reward") val superReward: MissionPrizePoolDto,
)
