/*
 * Pairs a language name with the values object that holds one string's text in that language.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OtaStringTranslationDto(
    @Json(name = "language") val language: String,
    @Json(name = "values") val values: OtaStringValuesDto,
)
