/*
 * Wraps one optional base image set for a background.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZenvazaBackgroundDto(
    @Json(name = "base") val base: MissionDisplayImagesDto?
)
