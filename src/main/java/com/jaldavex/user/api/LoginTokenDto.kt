/*
 * Holds login token fields; each field is nullable and defaults to null, so any of them may be
 * absent from the JSON.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginTokenDto constructor(
        @Json(name = "context") public final val context: String? = null,
        @Json(name = "auth") public final val auth: String? = null,
        @Json(name = "expiresIn") public final val expiresIn: Long? = null,
        @Json(name = "refreshToken") public final val refreshToken: String? = null
)
