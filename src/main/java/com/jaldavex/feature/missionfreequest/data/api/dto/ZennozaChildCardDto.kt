/*
 * Holds a child card parsed from JSON: three optional texts and three optional counts (pending,
 * progress and quantity). Each is null when its key is missing, and no relation among the counts
 * is checked here.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZennozaChildCardDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "pending") val pending: Int? = null,
    @Json(name = "progress") val progress: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
)
