/*
 * One limits profile: a required index, code and wagers list, with optional deposit amounts,
 * session times and automatic-withdrawal setting, each mapped to its JSON key.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProfileLimitsDto(
    @Json(name = "index") val index: Int,
    @Json(name = "code") val code: String,
    @Json(name = "deposits") val deposits: List<ProfileAmountLimitDto>?,
    @Json(name = "automatic_withdrawal") val automaticWithdrawal: AutomaticWithdrawalDto?,
    @Json(name = "sessions") val sessions: List<ProfileTimeLimitDto>?,
    @Json(name = "wagers") val wagers: List<ProfileAmountLimitDto>,
)
