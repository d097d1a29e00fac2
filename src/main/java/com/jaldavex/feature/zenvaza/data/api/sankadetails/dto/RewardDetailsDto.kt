/*
 * Holds a reward's won amount and winner count, both required integers, under renamed JSON keys.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardDetailsDto(
    @Json(name = "won_amount") val winnings: Int,
    @Json(name = "number_of_winners") val winnerCount: Int
)
