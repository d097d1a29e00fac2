/*
 * Holds an optional from and to bound, both nullable integers.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionPrizeRangeDto(
    @Json(name = "from") val from: Int? = null,
    @Json(name = "to") val to: Int? = null
)
