/*
 * Holds the page address read from the JSON field view_url.
 */
package com.jaldavex.feature.melneto.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelsaTraUrlDto(
    @Json(name = "view_url")
    val url: String
)
