/*
 * Request body for setting one amount limit. Frequency and a whole-number amount are required, and
 * universe may be null.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limitmodel.Frequency
import limitmodel.Universe

@JsonClass(generateAdapter = true)
data class AmountLimitRequestDto(
	@Json(name = "frequency") val frequency: Frequency,
	@Json(name = "universe") val universe: Universe?,
	@Json(name = "amount") val amount: Int
)
