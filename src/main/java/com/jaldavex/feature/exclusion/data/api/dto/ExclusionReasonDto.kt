/*
 * Holds one exclusion reason from JSON: a code, a minimum and a maximum duration each split into a
 * Period unit and an Int value, and a tracking action name, all nullable and defaulting to null.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model3.Period

@JsonClass(generateAdapter = true)
data class ExclusionReasonDto(
    @Json(name = "reason_code") val code: String? = null,
    @Json(name = "minimum_duration_unit") val minDurationUnit: Period? = null,
    @Json(name = "minimum_duration_value") val minDurationValue: Int? = null,
    @Json(name = "maximum_duration_unit") val maxDurationUnit: Period? = null,
    @Json(name = "maximum_duration_value") val maxDurationValue: Int? = null,
    @Json(name = "rox_action_name") val trackingActionName: String? = null
)
