/*
 * Parses context, auth, refreshToken and a Long expiresIn, each null when its key is absent.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class LoginTokenDto(
    @Json(name = "context") val context: String? = null,
    @Json(name = "auth") val auth: String? = null,
    @Json(name = "expiresIn") val expiresIn: Long? = null,
    @Json(name = "refreshToken") val refreshToken: String? = null
)
