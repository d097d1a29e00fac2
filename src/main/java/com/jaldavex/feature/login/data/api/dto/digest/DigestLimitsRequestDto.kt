/*
 * Request body of optional integer limits. Each limit has its own snake_case JSON key, and every
 * field defaults to null, so any subset can be supplied. Property names such as weeklyWagerLimit
 * map to the bet_limit keys.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestLimitsRequestDto(
    @Json(name = "weekly_deposit_limit") val weeklyDepositLimit: Int? = null,
    @Json(name = "automatic_withdrawal_amount") val automaticWithdrawalAmount: Int? = null,
    @Json(name = "weekly_bet_limit") val weeklyWagerLimit: Int? = null,
    @Json(name = "daily_time_limit") val dailyTimeLimit: Int? = null,
    @Json(name = "monthly_time_limit") val monthlyTimeLimit: Int? = null,
    @Json(name = "daily_bet_limit") val dailyWagerLimit: Int? = null,
    @Json(name = "monthly_bet_limit") val monthlyWagerLimit: Int? = null,
)
