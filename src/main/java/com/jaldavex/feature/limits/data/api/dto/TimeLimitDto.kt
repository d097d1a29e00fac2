/*
 * Describes one time limit as received, with frequency required and the other five fields
 * nullable; TimeLimitDtoJsonAdapter maps the ongoing property to the "ongoing_time" key.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import en.DtoTimeLimitUnit
import limitmodel.Frequency
import limitmodel.Universe

@JsonClass(generateAdapter = true)
data class TimeLimitDto(
    @Json(name = "frequency")
    val frequency: Frequency,
    @Json(name = "universe")
    val universe: Universe?,
    @Json(name = "time")
    val time: Int?,
    @Json(name = "unit")
    val unit: DtoTimeLimitUnit?,
    @Json(name = "ongoing_time")
    val ongoing: Int?,
    @Json(name = "cooldown")
    val cooldown: CooldownTimeLimitDto?,
)
