package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The automatic withdrawal threshold sent with a limits update.
 */
@JsonClass(generateAdapter = true)
data class AutomaticWithdrawalRequestDto(
    @Json(name = "amount")
    val amount: Int,
)
