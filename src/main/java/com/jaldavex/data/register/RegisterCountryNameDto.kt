/*
 * Moshi maps JSON holding a languageCode and its value text, both non-null.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class RegisterCountryNameDto(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "value") val value: String
)
