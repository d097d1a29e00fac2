/*
 * Moshi model for a mission's terms: a title, a terms link read from the tnc_url key, a
 * call-to-action label read from cta, and a list of rule lines.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionTncDto(
    @Json(name = "title") val title: String,
    @Json(name = "tnc_url") val url: String,
    @Json(name = "cta") val ctaTitle: String,
    @Json(name = "rules") val rules: List<String>
)
