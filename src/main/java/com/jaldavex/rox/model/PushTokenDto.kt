/*
 * Holds the nine required string fields of a push-token payload and maps them to snake_case JSON
 * keys. Note that deviceId maps to device_uuid and applicationId maps to bundle_id.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenDto(
    @Json(name = "token") val token: String,
    @Json(name = "device_uuid") val deviceId: String,
    @Json(name = "hardware_id") val hardwareId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "app") val app: String,
    @Json(name = "language") val language: String,
    @Json(name = "bundle_id") val applicationId: String
)
