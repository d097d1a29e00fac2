/*
 * Wraps a single token string that the JSON must supply as non-null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenExchangeDto(
    @Json(name = "token")
    val token: String,
)
