/*
 * Holds the footer response; links is null when the key is absent or null.
 */
package com.jaldavex.feature.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FooterApiResponseDto(
    @Json(name = "links") val links: List<FooterApiLinkDto>?
)
