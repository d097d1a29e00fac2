/*
 * Carries one non-null flag, read from the JSON key isLimitReached, with a Moshi adapter generated
 * for it.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralCodeValidityDto(
    @Json(name = "isLimitReached")
    val isLimitReached: Boolean,
)
