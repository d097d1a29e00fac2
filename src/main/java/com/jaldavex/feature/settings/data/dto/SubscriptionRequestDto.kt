/*
 * Single subscription entry: frequency is read and written under the key "fequency" and is
 * optional; status and type must be non-null.
 */
package com.jaldavex.feature.settings.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRequestDto(
    @Json(name = "fequency")
    val frequency: String? = null,
    @Json(name = "status")
    val status: String,
    @Json(name = "type")
    val type: String
)
