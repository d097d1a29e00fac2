/*
 * Holds two optional image strings, medium and large, either of which may be absent or null.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDto(
    @Json(name = "medium") val medium: String?,
    @Json(name = "large") val large: String?
)
