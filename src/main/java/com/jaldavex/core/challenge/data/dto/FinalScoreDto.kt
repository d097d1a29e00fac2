/*
 * Home and away integer scores.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null: an absent or null value makes Moshi throw.
 */
@JsonClass(generateAdapter = true)
data class FinalScoreDto(
    @Json(name = "home") val home: Int,
    @Json(name = "away") val away: Int
)
