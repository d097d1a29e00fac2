/*
 * Holds the referral-code response: the requirement list, the code, a completion flag and the
 * maximum extra reward. All four are nullable, and each JSON key matches its property name.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReferralCodeResponseDto(
    @Json(name = "eligibilityRequirements")
    val eligibilityRequirements: List<EligibilityRequirementDto>?,
    @Json(name = "referralCode")
    val referralCode: String?,
    @Json(name = "hasAlreadyCompletedAReferral")
    val hasAlreadyCompletedAReferral: Boolean?,
    @Json(name = "firstReferralExtraRewardMaxAmount")
    val firstReferralExtraRewardMaxAmount: Double?,
)
