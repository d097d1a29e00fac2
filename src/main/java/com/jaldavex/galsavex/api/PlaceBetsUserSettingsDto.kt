/*
 * Wraps the required autoAcceptType string; a missing or null key fails parsing.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetsUserSettingsDto(
    @Json(name = "autoAcceptType") val autoAcceptType: String
)
