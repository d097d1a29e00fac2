/*
 * Holds one referred user: a name, a numeric registration value and a verification status, all
 * required in JSON.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model2.VerificationStatus

@JsonClass(generateAdapter = true)
data class ReferralGodchildDto(
    @Json(name = "name") val name: String,
    @Json(name = "register_date") val registerDate: Long,
    @Json(name = "status") val status: VerificationStatus,
)
