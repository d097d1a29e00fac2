/*
 * Carries a RegisterSteps value and an optional destination through Moshi JSON under the same key
 * names.
 */
package com.jaldavex.register.domain

import com.jaldavex.register.RegisterSteps
import com.squareup.moshi.Json

data class StepsData(
    @Json(name = "stepsModel") val stepsModel: RegisterSteps,
    @Json(name = "stepDestination") val stepDestination: Int? = null
)
