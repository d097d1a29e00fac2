/*
 * Two required token strings, an optional lastLoginDate and a required Long userId, stored as JSON
 * under their own property names.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LocalLoginInfoJson(
    @Json(name = "accessToken")
    val accessToken: String,

    @Json(name = "refreshToken")
    val refreshToken: String,

    @Json(name = "lastLoginDate")
    val lastLoginDate: Date?,

    @Json(name = "userId")
    val userId: Long
)
