/*
 * Pairs a profession code with its display name, read from the profession_code and
 * profession_display_name JSON keys.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionDto(
    @Json(name = "profession_code") val code: String,
    @Json(name = "profession_display_name") val name: String,
)
