package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * text is required, while image may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ChallengePrizeDto(
    @Json(name = "image") val imageUrl: String?,
    @Json(name = "text") val label: String,
)
