/*
 * Holds limit settings and current weekly totals read from JSON; every field is nullable and
 * defaults to null, and each @Json name must match the key hardcoded in
 * KotshiLimitsDtoJsonAdapter.
 */
package com.jaldavex.androidsportmodule.domain.limits.api

import com.squareup.moshi.Json

data class LimitsDto(
        @Json(name = "AmountToKeep")
        val amountToKeep: Int? = null,
        @Json(name = "WeeklyCurrentBet")
        val weeklyCurrentBet: Float? = null,
        @Json(name = "WeeklyCurrentDeposit")
        val weeklyCurrentDeposit: Float? = null,
        @Json(name = "WeeklyMaxBet")
        val weeklyMaxBet: Int? = null,
        @Json(name = "WeeklyMaxDeposit")
        val weeklyMaxDeposit: Int? = null,
        @Json(name = "WithdrawThreshold")
        val withdrawThreshold: Int? = null
)
