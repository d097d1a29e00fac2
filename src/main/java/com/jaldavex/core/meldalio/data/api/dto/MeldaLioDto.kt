/*
 * Holds one feature name and its enabled flag. Both are required in JSON.
 */
package com.jaldavex.core.meldalio.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeldaLioDto(
    @Json(name = "featureName") val featureName: String,
    @Json(name = "isEnabled") val isEnabled: Boolean,
)
