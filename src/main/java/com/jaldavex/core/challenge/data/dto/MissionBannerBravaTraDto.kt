/*
 * Holds a mission banner's optional fields as read from snake_case JSON keys. Every property is
 * nullable and defaults to null, so any absent key leaves its property null.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionBannerBravaTraDto(
    @param:Json(name = "background_image_emotional")
    val backgroundImageEmotional: String? = null,
    @param:Json(name = "should_display")
    val shouldDisplay: Boolean? = null,
    @param:Json(name = "weblink")
    val weblink: String? = null,
    @param:Json(name = "applink")
    val applink: String? = null,
    @param:Json(name = "tooltip_url")
    val tooltipUrl: String? = null,
)
