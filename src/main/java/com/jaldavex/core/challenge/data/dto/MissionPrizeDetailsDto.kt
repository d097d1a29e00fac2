/*
 * Describes a prize as an optional reward type and amount. When either key is absent, that
 * property is null.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.promotions.RewardType

@JsonClass(generateAdapter = true)
data class MissionPrizeDetailsDto(
    @Json(name = "type") val type: RewardType? = null,
    @Json(name = "amount") val amount: Double? = null
)
