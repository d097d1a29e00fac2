/*
 * Moshi model pairing a required sticker object with a required title.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElvaLixDto(
    @Json(name = "sticker") val sticker: StickerDto,
    @Json(name = "title") val title: String,
)
