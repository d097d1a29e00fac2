/*
 * Holds a card's call-to-action label and link read from JSON; both are null when their keys are
 * absent.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZennozaCardDto(
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "app_link") val appLink: String? = null,
)
