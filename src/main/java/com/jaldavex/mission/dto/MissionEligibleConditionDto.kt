/*
 * Optional minimum stake, minimum odds and sport id list read from JSON, each nullable with a null
 * default.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class MissionEligibleConditionDto (
    @Json(name = "min_stake") val minStake: Double? = null,
    @Json(name = "min_odds") val minOdds: Double? = null,
    @Json(name = "sport_ids") val sportIds: List<Long>? = null,
)
