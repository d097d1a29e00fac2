/*
 * Describes one mission prize: optional text, range and details, plus a required prize_items list
 * stored as rewards.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionPrizeDto(
    @Json(name = "prize") val prize: String? = null,
    @Json(name = "range") val range: MissionPrizeRangeDto? = null,
    @Json(name = "prize_details") val prizeDetails: MissionPrizeDetailsDto? = null,
    @Json(name = "prize_items") val rewards: List<ChallengeRewardDto>
)
