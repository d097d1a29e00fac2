/*
 * Moshi-mapped goal giving a type, progress and quantity, which are kept as strings rather than
 * numbers, and its nested conditions.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class MissionEligibleGoalDto (
    @Json(name = "type") val type: String,
    @Json(name = "progress") val progress: String,
    @Json(name = "quantity") val quantity: String,
    @Json(name = "conditions") val conditions: MissionEligibleConditionDto,
)
