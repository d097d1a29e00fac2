/*
 * Holds optional image strings for five sizes, each null when absent, with the x-small key mapped
 * to xsmall and every other key matching its property name.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDisplayImagesDto(
    @Json(name = "large")
    val large: String? = null,
    @Json(name = "medium")
    val medium: String? = null,
    @Json(name = "small")
    val small: String? = null,
    @Json(name = "x-small")
    val xsmall: String? = null,
    @Json(name = "banner")
    val banner: String? = null,
)
