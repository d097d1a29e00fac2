/*
 * Carries one banner record from JSON: two optional image URLs plus a tooltip URL, web link and
 * app link that must be non-null strings.
 */
package com.jaldavex.feature.acquisition.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyroVanBannerDto(
    @Json(name = "banner_url")
    val bannerUrl: String?,
    @Json(name = "background_banner_url")
    val bannerBackgroundUrl: String?,
    @Json(name = "tooltip_url")
    val tooltipUrl: String,
    @Json(name = "weblink")
    val weblink: String,
    @Json(name = "applink")
    val applink: String,
)
