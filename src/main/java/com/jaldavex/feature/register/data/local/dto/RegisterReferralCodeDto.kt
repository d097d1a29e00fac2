package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for registration referral code data.
 *
 * @property code The registration referral code.
 * @property isLimitReached True when the referral code usage limit is reached.
 */
@JsonClass(generateAdapter = true)
data class RegisterReferralCodeDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "isLimitReached")
    val isLimitReached: Boolean,
)
