/*
 * Describes an error body: code is a required Int, both messages are optional, and
 * selectionOddsChangedInfo is an optional nested object.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelmeVoErrorDto(
    @Json(name = "code") val code: Int,
    @Json(name = "userMessage") val userMessage: String?,
    @Json(name = "technicalMessage") val technicalMessage: String?,
    @Json(name = "selectionOddsChangedInfo") val selectionOddsChangedInfo: SelectionOddsChangedInfoDto?,
)
