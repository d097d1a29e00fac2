/*
 * Pairs a languageCode with a value string, both non-null and read from JSON keys of the same
 * names.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterCountryNameDto(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "value") val value: String,
)
