/*
 * Holds the response's background, whose only field is an optional base image.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundDto(
    @Json(name = "base")
    val base: ImageDto?,
)
