/*
 * Moshi-bound response body holding one required reward amount read from "rewardAmount".
 */
package com.jaldavex.feature.promocode.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PromoCheckDto(
    @Json(name = "rewardAmount")
    val rewardAmount: Double,
)
