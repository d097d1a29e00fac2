/*
 * Holds one amount limit as read from the API. Frequency and currency are required, while
 * universe, amount, the ongoing amount, the forced flag and cooldown may be absent or null.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limitmodel.Frequency
import limitmodel.Universe

@JsonClass(generateAdapter = true)
data class AmountLimitDto(
	@Json(name = "frequency") val frequency: Frequency,
	@Json(name = "universe") val universe: Universe?,
	@Json(name = "amount") val amount: Double?,
	@Json(name = "ongoing_amount") val ongoing: Double?,
	@Json(name = "currency") val currency: String,
	@Json(name = "is_forced") val isForced: Boolean?,
	@Json(name = "cooldown") val cooldown: CooldownAmountLimitDto?
)
