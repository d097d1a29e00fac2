/*
 * Moshi-mapped JSON record linking a string identifier and an optional concrete mission identifier
 * to its goal object.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class MissionEligibleDto(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "concrete_mission_identifier") val concreteMissionIdentifier: String?,
    @Json(name = "goal") val goal: MissionEligibleGoalDto
)
