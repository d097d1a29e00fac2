/*
 * Describes a boost template: minimum odds, the percentage list, the reward cap and the type are
 * required, while maxBoostAmount is nullable and is the only field with a default.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import types.BoostType

@JsonClass(generateAdapter = true)
data class BoostTemplateDto(
    @Json(name = "min_odds")
    val minOdds: Double,
    @Json(name = "percentages")
    val percentages: List<PercentageTransfoDto>,
    @Json(name = "max_boost_amount")
    val maxBoostAmount: Double? = null,
    @Json(name = "dradalor_reward_cap")
    val dradalorRewardCap: Double,
    @Json(name = "type")
    val type: BoostType,
)
