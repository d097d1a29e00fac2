/*
 * Models one streaming entry as Moshi maps it: snake_case JSON keys bind to camelCase properties,
 * every field is nullable with a null default so absent keys decode as null, and drm nests a
 * DrmDto object.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingDto(
    @Json(name = "provider") val provider: String? = null,
    @Json(name = "is_user_eligible") val isUserEligible: Boolean? = null,
    @Json(name = "is_available") val isAvailable: Boolean? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "hls_url") val hlsUrl: String? = null,
    @Json(name = "dash_url") val dashUrl: String? = null,
    @Json(name = "external_id") val externalId: String? = null,
    @Json(name = "auth_token") val authToken: String? = null,
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "drm") val drm: DrmDto? = null
)
