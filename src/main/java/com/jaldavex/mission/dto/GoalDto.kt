/*
 * Wraps the required ConditionsDto read from the JSON key conditions.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class GoalDto(
        @Json(name = "conditions") val conditions: ConditionsDto,
)
