/*
 * Two required strings carried under the snake_case keys grant_type and refresh_token.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshRequestDto(
    @Json(name = "grant_type")
    val grantType: String,

    @Json(name = "refresh_token") val refreshToken: String
)
