/*
 * Top-level JSON object whose only, required key tokens holds a HandshakeTokensDto.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandshakeDto(
    @Json(name = "tokens")
    val tokens: HandshakeTokensDto
)
