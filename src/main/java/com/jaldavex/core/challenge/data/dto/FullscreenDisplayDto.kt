/*
 * Fullscreen display content parsed from JSON: background image, cta label, and title and subtitle
 * as both single strings and line lists.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All default to null, so any key may be absent.
 */
@JsonClass(generateAdapter = true)
data class FullscreenDisplayDto(
    @Json(name = "background_image") val backgroundImage: String? = null,
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "title_multiline") val titleMultiline: List<String>? = null,
    @Json(name = "subtitle_multiline") val subtitleMultiline: List<String>? = null
)
