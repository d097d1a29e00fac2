/*
 * Holds one required sport label, read from and written to the JSON key "sportLabel".
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportDto(
    @Json(name = "sportLabel") val sportLabel: String,
)
