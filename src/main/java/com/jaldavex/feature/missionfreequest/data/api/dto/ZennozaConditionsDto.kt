/*
 * Holds the entry conditions read from JSON: minimum stake, odds and selection count, a market id,
 * a terms URL and sport_code as sportId, all required and non-null.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZennozaConditionsDto(
    @Json(name = "min_stake") val minStake: Double,
    @Json(name = "min_odds") val minOdds: Double,
    @Json(name = "minimum_selection_count") val minSelectionsCount: Int,
    @Json(name = "market_id") val marketId: Long,
    @Json(name = "terms_and_conditions_url") val tncUrl: String,
    @Json(name = "sport_code") val sportId: String
)
