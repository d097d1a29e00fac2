/*
 * Holds an affiliate reference as two non-null strings, type and id, read from matching JSON keys.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffiliateDto(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String
)
