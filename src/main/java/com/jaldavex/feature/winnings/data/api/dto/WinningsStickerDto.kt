/*
 * Sticker media for the winnings display: three required URLs, with the JSON key static_url mapped
 * to imageUrl.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningsStickerDto(
    @Json(name = "apparition_url") val apparitionUrl: String,
    @Json(name = "loop_url") val loopUrl: String,
    @Json(name = "static_url") val imageUrl: String,
)
