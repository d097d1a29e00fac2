/*
 * Holds a nullable selection count and percentage; generateAdapter = false requests no generated
 * Moshi adapter.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public data class PercentageDto(
    @Json(name = "nbSelections") public val nbSelections: Int?,
    @Json(name = "percentage") public val percentage: Double?,
)
