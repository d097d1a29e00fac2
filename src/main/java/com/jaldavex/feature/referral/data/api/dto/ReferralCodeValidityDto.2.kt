package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this from JSON; isLimitReached must be present.
 */
@JsonClass(generateAdapter = true)
internal data class ReferralCodeValidityDto(
    @Json(name = "isLimitReached")
    val isLimitReached: Boolean,
)
