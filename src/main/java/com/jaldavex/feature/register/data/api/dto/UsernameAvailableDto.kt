/*
 * Holds a username check result: the availability flag and a required list of suggested names.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsernameAvailableDto(
    @Json(name = "is_available")
    val isAvailable: Boolean,
    @Json(name = "suggestions")
    val suggestions: List<String>,
)
