/*
 * Holds one level: its number from "level" and a list of MissionClaimableDto from "claimable",
 * both optional and null by default.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZennozaLevelDto(
    @Json(name = "level")
    val level: Int? = null,
    @Json(name = "claimable")
    val claimables: List<MissionClaimableDto>? = null
)
