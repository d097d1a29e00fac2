/*
 * Holds one quest level from JSON: its number under "level" and its reward claimables under
 * "claimable".
 */
package com.jaldavex.core.challenge.data.dto.missionfreequest

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionZennozaLevelDto(
    @param:Json(name = "level") val levelNumber: Int,
    @param:Json(name = "claimable") val reward: List<MissionClaimableDto>
)
