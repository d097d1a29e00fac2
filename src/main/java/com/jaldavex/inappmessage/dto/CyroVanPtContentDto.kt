/*
 * Holds a progress-style content payload that Moshi decodes through a generated adapter, mapping
 * snake_case JSON keys onto camelCase properties.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No field is nullable or defaulted, so a missing or null key makes the generated adapter throw
 * instead of building an instance.
 */
@JsonClass(generateAdapter = true)
data class CyroVanPtContentDto(
    @Json(name = "app_link") val applink: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "progress_current") val progressCurrent: Int,
    @Json(name = "progress_total") val progressTotal: Int,
    @Json(name = "reward_progress") val rewardProgress: String,
    @Json(name = "tooltip_url") val tooltipUrl: String
)
