/*
 * Holds two required strings, status and mode, taken from JSON keys of the same names.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperSubSelectionDto(
    @Json(name = "status") val status: String,
    @Json(name = "mode") val mode: String
)
