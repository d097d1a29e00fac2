/*
 * Holds the final score as two required integers keyed home and away in JSON.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalScoreDto(
    @Json(name = "home") val home: Int,
    @Json(name = "away") val away: Int
)
