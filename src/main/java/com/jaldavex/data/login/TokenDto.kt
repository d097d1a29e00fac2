/*
 * Auth and context token strings, plus an expires value, read by Moshi.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

data class TokenDto(
    @Json(name = "auth")
    val auth: String,
    @Json(name = "context")
    val context: String,
    @Json(name = "expires")
    val expires: Long
)
