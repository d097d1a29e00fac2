/*
 * Holds one keyed string of a project, with its type and its list of translations, each mapped to
 * the JSON name shown beside it.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ota.OtaStringType

@JsonClass(generateAdapter = true)
internal data class OtaStringDto(
    @Json(name = "key") val key: String,
    @Json(name = "project") val project: String,
    @Json(name = "type") val type: OtaStringType,
    @Json(name = "translations") val translations: List<OtaStringTranslationDto>,
)
