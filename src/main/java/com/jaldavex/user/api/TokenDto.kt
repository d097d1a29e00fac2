/*
 * Auth and context string pair; both JSON keys must be present and non-null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenDto(
    @Json(name = "auth")
    val auth: String,
    @Json(name = "context")
    val context: String,
)
