/*
 * Request body for setting limits: lists of deposit, wager and loss amounts, session time limits
 * and one automatic-withdrawal setting, each mapped to its JSON key and each optional.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LimitsRequestDto(
    @Json(name = "deposits") val deposits: List<AmountLimitRequestDto>?,
    @Json(name = "automatic_withdrawal") val automaticWithdrawal: AutomaticWithdrawalRequestDto?,
    @Json(name = "wagers") val wagers: List<AmountLimitRequestDto>?,
    @Json(name = "loss") val loss: List<AmountLimitRequestDto>?,
    @Json(name = "sessions") val sessions: List<TimeLimitRequestDto>?,
)
