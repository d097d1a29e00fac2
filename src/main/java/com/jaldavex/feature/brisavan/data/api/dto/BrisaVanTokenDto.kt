/*
 * Holds one required string, read from and written to the JSON key token.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrisaVanTokenDto(
    @Json(name = "token")
    val token: String
)
