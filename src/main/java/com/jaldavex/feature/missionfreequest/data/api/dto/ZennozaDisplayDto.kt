/*
 * Holds display data parsed from JSON: image sets under "icons" and "images_v2", a card, a level
 * list and a next-step start time, each optional and null by default.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZennozaDisplayDto(
    @Json(name = "icons")
    val logo: ZennozaImageDto? = null,
    @Json(name = "images_v2")
    val image: ZennozaImageDto? = null,
    @Json(name = "card")
    val card: ZennozaCardDto? = null,
    @Json(name = "levels")
    val levels: List<ZennozaLevelDto>? = null,
    @Json(name = "next_step_start_date")
    val nextStepStartDate: Long? = null
)
