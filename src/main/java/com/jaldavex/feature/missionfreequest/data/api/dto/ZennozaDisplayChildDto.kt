/*
 * Holds one display child entry decoded by Moshi, with level, step, type, card and two condition
 * objects; every property defaults to null, so keys that are absent leave nulls.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionConditionsDto
import com.jaldavex.core.challenge.data.dto.MissionEditorialConditionsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.DisplayType

@JsonClass(generateAdapter = true)
data class ZennozaDisplayChildDto(
    @Json(name = "level")
    val level: Int? = null,
    @Json(name = "step")
    val step: Int? = null,
    @Json(name = "type")
    val type: DisplayType? = null,
    @Json(name = "card")
    val card: ZennozaChildCardDto? = null,
    @Json(name = "conditions")
    val conditions: MissionConditionsDto? = null,
    @Json(name = "editorial_conditions")
    val editorialConditions: MissionEditorialConditionsDto? = null,
)
