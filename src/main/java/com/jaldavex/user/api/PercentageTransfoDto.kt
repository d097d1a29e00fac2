/*
 * Holds a required selection count and percentage; the JSON key number_of_selections maps to
 * numberOfSelection.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PercentageTransfoDto(
    @Json(name = "number_of_selections")
    public val numberOfSelection: Int,
    @Json(name = "percentage")
    public val percentage: Double,
)
