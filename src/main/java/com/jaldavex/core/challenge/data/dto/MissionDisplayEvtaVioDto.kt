/*
 * Holds a display block's optional title, status and body strings, each null when its key is
 * absent.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDisplayEvtaVioDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "body") val body: String? = null,
)
