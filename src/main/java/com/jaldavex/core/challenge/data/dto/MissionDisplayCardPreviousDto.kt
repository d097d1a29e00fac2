/*
 * Single optional title string, defaulting to null, stored under JSON key title.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDisplayCardPreviousDto(
    @param:Json(name = "title") val title: String? = null,
)
