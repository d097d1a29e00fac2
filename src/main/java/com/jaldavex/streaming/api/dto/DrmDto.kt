/*
 * Holds the DRM fields of a streaming response; each one is optional and stays null when its JSON
 * key is missing.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmDto(
    @Json(name = "fairplay") val fairplay: String? = null,
    @Json(name = "fairplay_certificate") val fairplayCertificate: String? = null,
    @Json(name = "playready") val playready: String? = null,
    @Json(name = "widevine") val widevine: String? = null
)
