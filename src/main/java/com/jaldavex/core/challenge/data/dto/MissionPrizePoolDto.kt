/*
 * Holds one prize-pool entry, a reward type and an amount, for reading from and writing to JSON.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.promotions.RewardType

@JsonClass(generateAdapter = true)
data class MissionPrizePoolDto(
    @Json(name = "type") val type: RewardType? = null,
    @Json(name = "amount") val amount: Double = 0.0
)
