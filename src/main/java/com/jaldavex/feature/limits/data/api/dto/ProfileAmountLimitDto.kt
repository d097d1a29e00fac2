/*
 * One amount limit in a profile: a required frequency and amount, plus an optional universe, each
 * mapped to its JSON key.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limitmodel.Frequency
import limitmodel.Universe

@JsonClass(generateAdapter = true)
public data class ProfileAmountLimitDto(
    @Json(name = "frequency") val frequency: Frequency,
    @Json(name = "universe") val universe: Universe?,
    @Json(name = "amount") val amount: Double,
)
