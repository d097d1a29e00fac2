/*
 * Holds up to four image strings read from the "small", "medium", "large" and "banner" keys.
 * bannerUrl maps to "banner", and every field defaults to null.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZennozaImageDto(
    @Json(name = "small")
    val small: String? = null,
    @Json(name = "medium")
    val medium: String? = null,
    @Json(name = "large")
    val large: String? = null,
    @Json(name = "banner")
    val bannerUrl: String? = null
)
