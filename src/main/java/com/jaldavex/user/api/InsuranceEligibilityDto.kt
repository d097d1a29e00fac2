/*
 * Holds the insurance eligibility settings; @Json maps each property to its snake_case key, and
 * every property is required and non-null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InsuranceEligibilityDto constructor(
        @Json(name = "min_selections") public final val minSelections: Int,
        @Json(name = "enable_for_dradalor") public final val enabledForDradalor: Boolean,
        @Json(name = "enable_for_live") public final val enabledForLive: Boolean,
        @Json(name = "ratio") public final val ratio: Double
)
