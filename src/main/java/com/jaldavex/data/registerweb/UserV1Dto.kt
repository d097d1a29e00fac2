/*
 * Holds one user record parsed from JSON by Moshi, each property bound to its key by @Json. Only
 * balance and code are non-nullable, so every other field may be null in the result; legalAuth
 * nests a LegalAuthDto from the register package.
 */
package com.jaldavex.data.registerweb

import com.jaldavex.data.register.LegalAuthDto
import com.squareup.moshi.Json

/**
 * lastLoginDate and reactivationDate stay raw strings, since no date parsing happens in this
 * class.
 */
data class UserV1Dto(
    @Json(name = "userId") val userId: Long?,
    @Json(name = "username") val username: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "balance") val balance: Double,
    @Json(name = "dradalorBalance") val dradalorBalance: Double?,
    @Json(name = "currencySymbol") val currencySymbol: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "siteCode") val siteCode: String?,
    @Json(name = "languageCode") val languageCode: String?,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "lastLoginDate") val lastLoginDate: String?,
    @Json(name = "isRestrictedAccess") val isRestrictedAccess: Boolean?,
    @Json(name = "isRestrictedForMarketingReasons") val isRestrictedForMarketingReasons: Boolean?,
    @Json(name = "reactivationDate") val reactivationDate: String?,
    @Json(name = "culture") val culture: String?,
    @Json(name = "legalAuth") val legalAuth: LegalAuthDto?,
    @Json(name = "segment") val segment: String?,
    @Json(name = "code") val code: Int
)
