/*
 * Holds four optional image URLs for a challenge, read from the JSON keys small, medium, banner
 * and large; any of them may be null.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeImageUrlsDto(
    @Json(name = "small") val smallUrl: String?,
    @Json(name = "medium") val mediumUrl: String?,
    @Json(name = "banner") val bannerUrl: String?,
    @Json(name = "large") val largeUrl: String?,
)
