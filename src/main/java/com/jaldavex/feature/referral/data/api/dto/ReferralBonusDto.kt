package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The bonus a godfather receives for each friend whose referral is validated.
 */
@JsonClass(generateAdapter = true)
data class ReferralBonusDto(
    @Json(name = "bonus_value")
    val bonus: Int,
)
