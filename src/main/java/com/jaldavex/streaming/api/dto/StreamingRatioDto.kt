/*
 * Holds a width and height pair, read from JSON keys of the same names.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingRatioDto(
    @Json(name = "width")
    val width: Float,
    @Json(name = "height")
    val height: Float
)
