/*
 * Pairs a registration step model with an optional destination string, stored as JSON under the
 * keys named below.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepsDataDto(
    @Json(name = "stepsModel")
    val stepsModel: RegisterStepsDto,
    @Json(name = "stepDestination")
    val stepDestination: String? = null,
)
