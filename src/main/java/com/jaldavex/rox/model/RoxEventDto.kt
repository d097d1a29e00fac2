/*
 * Describes one event record as a Moshi-mapped data class whose Kotlin names differ from several
 * JSON keys; for example, eventId is "uuid" and deviceId is "device_uuid". Only abTest has a
 * default, so it can be left out at construction and set later.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi codegen produce this class's JSON adapter at build time.
 */
@JsonClass(generateAdapter = true)
data class RoxEventDto(
    @Json(name = "name") val name: String,
    @Json(name = "extras") val extras: Map<String, Any>?,
    @Json(name = "uuid") val eventId: String,
    @Json(name = "device_uuid") val deviceId: String,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "session_uuid") val sessionId: String,
    @Json(name = "session_count") val sessionCount: Int,
    @Json(name = "app") val app: String,
    @Json(name = "app_ver") val appVersion: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "universe") val universe: String,
    @Json(name = "sub_universe") val subUniverse: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "origin") val origin: String?,

    /**
     * Mutable so that it can be assigned after construction.
     */
    @Json(name = "experiences")
    var abTest: List<String>? = null,
    @Json(name = "is_anonymous") val isAnonymous: Boolean,
    @Json(name = "user_consents") val userConsents: List<String>,
)
