/*
 * Display data for a winnings response: a title, a tap number and a sticker, all non-null, so JSON
 * lacking any of them is rejected.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningsDisplayDto(
    @Json(name = "title") val title: String,
    @Json(name = "tap_number") val tapNumber: Int,
    @Json(name = "sticker") val sticker: WinningsStickerDto,
)
