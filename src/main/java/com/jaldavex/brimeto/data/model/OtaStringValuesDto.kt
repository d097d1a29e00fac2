/*
 * Holds a string's text under the names one, other, zero, two, few and many, where only one must
 * be present.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OtaStringValuesDto(
    @Json(name = "one") val one: String,
    @Json(name = "other") val other: String?,
    @Json(name = "zero") val zero: String?,
    @Json(name = "two") val two: String?,
    @Json(name = "few") val few: String?,
    @Json(name = "many") val many: String?,
)
