/*
 * Four required string fields, platform, application, universe and language, carried as one JSON
 * object with matching keys.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandshakeRequestDto(
    @Json(name = "platform")
    val platform: String,

    @Json(name = "application")
    val application: String,

    @Json(name = "universe")
    val universe: String,

    @Json(name = "language")
    val language: String
)
