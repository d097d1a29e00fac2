/*
 * Models the two kinds of eligibility condition as data classes under one sealed interface, each
 * mapped to JSON by field name. A bet condition always needs a minimum amount and minimum odds,
 * and its other limits become null when the JSON omits them.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface EligibilityConditionDto {

    @JsonClass(generateAdapter = true)
    data class BetConditionDto(
        @Json(name = "minBetAmount")
        val minBetAmount: Int,
        @Json(name = "minOdds")
        val minOdds: Double,
        @Json(name = "minBetSelection")
        val minBetSelection: Int? = null,
        @Json(name = "isLive")
        val isLive: Boolean? = null,
        @Json(name = "sports")
        val sports: List<SportDto>? = null,
    ) : EligibilityConditionDto

    @JsonClass(generateAdapter = true)
    data class DepositConditionDto(
        @Json(name = "minDepositAmount")
        val minDepositAmount: Double,
    ) : EligibilityConditionDto
}
