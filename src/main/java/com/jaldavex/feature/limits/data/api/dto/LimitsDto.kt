/*
 * Holds every limit category the limits JSON can carry: custom profiles, deposit, wager and loss
 * amount lists, session time limits and the automatic withdrawal setting. Every field is nullable,
 * so any of them may be absent.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitsDto(
        @Json(name = "custom_profiles")
        val profiles: List<ProfileLimitsDto>?,
        @Json(name = "deposits")
        val deposits: List<AmountLimitDto>?,
        @Json(name = "wagers")
        val wagers: List<AmountLimitDto>?,
        @Json(name = "automatic_withdrawal")
        val automaticWithdrawal: AutomaticWithdrawalDto?,
        @Json(name = "loss")
        val loss: List<AmountLimitDto>?,
        @Json(name = "sessions")
        val sessions: List<TimeLimitDto>?
)
