package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property url maps to the JSON key static_url_evtavio, which must be present.
 */
@JsonClass(generateAdapter = true)
data class StickerDto(
    @Json(name = "static_url_evtavio") val url: String,
)
