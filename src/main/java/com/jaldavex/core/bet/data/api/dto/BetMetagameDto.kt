/*
 * Moshi model holding an optional list of missions attached to a bet.
 */
package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetMetagameDto(
    @Json(name = "missions") val missions: List<MissionDto>?,
)
