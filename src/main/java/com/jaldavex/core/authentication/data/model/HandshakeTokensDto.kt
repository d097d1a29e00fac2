/*
 * JSON object holding one required string under key access_token, mapped to accessToken.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandshakeTokensDto(
    @Json(name = "access_token")
    val accessToken: String
)
