/*
 * Carries the upload URLs for a document's recto and verso, where only recto is required.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresignedUrlDto(
    @Json(name = "recto") val urlRecto: String,
    @Json(name = "verso") val urlVerso: String?,
)
