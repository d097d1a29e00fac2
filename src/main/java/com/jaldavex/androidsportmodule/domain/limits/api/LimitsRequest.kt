/*
 * Carries the four limit settings exchanged as JSON; the fields are mutable and default to null,
 * so LimitsRequest() is an all-empty request.
 */
package com.jaldavex.androidsportmodule.domain.limits.api

import com.squareup.moshi.Json

data class LimitsRequest(
        @Json(name = "AmountToKeep")
        var amountToKeep: Int? = null,
        @Json(name = "WeeklyMaxBet")
        var weeklyMaxBet: Int? = null,
        @Json(name = "WeeklyMaxDeposit")
        var weeklyMaxDeposit: Int? = null,
        @Json(name = "WithdrawThreshold")
        var withdrawThreshold: Int? = null
)
