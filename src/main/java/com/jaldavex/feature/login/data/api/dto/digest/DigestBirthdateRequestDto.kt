/*
 * Wraps a birthdate string, sent as the single JSON key birthdate.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestBirthdateRequestDto(
    @Json(name = "birthdate") val birthdate: String,
)
