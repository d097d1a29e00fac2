package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only velriRaUrl may be null or absent; the other two are required.
 */
@JsonClass(generateAdapter = true)
data class CyroVanPokerContentDto(
    @Json(name = "banner_image_url_mobile") val bannerUrl: String,
    @Json(name = "banner_tooltip_url") val velriRaUrl: String?,
    @Json(name = "action_deeplink") val deeplink: String
)
