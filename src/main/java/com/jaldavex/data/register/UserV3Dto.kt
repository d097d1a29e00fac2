/*
 * Holds a user record that Moshi decodes from JSON. Each property is bound through @Json to a key
 * with the same spelling, and the nested legalAuth and document objects go to their own DTO types.
 * The class has no behaviour of its own: callers read the properties once decoding is done. Nearly
 * every property is nullable with a default, so a sparse payload still decodes.
 */
package com.jaldavex.data.register

import com.jaldavex.data.document.UserDocumentsDto
import com.squareup.moshi.Json

/**
 * A missing key and an explicit null give different results. If hasAlreadyDeposited,
 * hasToSetBankAccount, hasToSetLimit or isRedirectDepositNeeded is absent, it takes its default of
 * false, but an explicit JSON null leaves it null. balance is non-null with a default of 0.0, so a
 * payload without that key gives 0.0. code has no default, so a payload that lacks code cannot be
 * decoded.
 */
data class UserV3Dto(
    @Json(name = "userId") val userId: Long? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "balance") val balance: Double = 0.0,
    @Json(name = "encryptedPassword") val encryptedPassword: String? = null,
    @Json(name = "dradalorBalance") val dradalorBalance: Double? = null,
    @Json(name = "currency") val currency: Int? = null,
    @Json(name = "currencyCode") val currencyCode: String? = null,
    @Json(name = "currencySymbol") val currencySymbol: String? = null,
    @Json(name = "culture") val culture: String? = null,
    @Json(name = "siteCode") val siteCode: String? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "countryCode") val countryCode: String? = null,
    @Json(name = "isRestrictedAccess") val isRestrictedAccess: Boolean? = null,
    @Json(name = "isRestrictedForMarketingReasons") val isRestrictedForMarketingReasons: Boolean? = null,
    @Json(name = "isSuspicious") val isSuspicious: Boolean? = null,
    @Json(name = "lastLoginDate") val lastLoginDate: String? = null,
    @Json(name = "reactivationDate") val reactivationDate: String? = null,
    @Json(name = "reasonId") val reasonId: Int? = null,
    @Json(name = "timeZone") val timeZone: Int? = null,
    @Json(name = "legalAuth") val legalAuth: LegalAuthDto? = null,
    @Json(name = "segment") val segment: String? = null,
    @Json(name = "isActivationCodeValid") val isActivationCodeValid: Boolean? = null,
    @Json(name = "code") val code: Int,
    @Json(name = "document") val document: UserDocumentsDto? = null,
    @Json(name = "hasAlreadyDeposited") val hasAlreadyDeposited: Boolean? = false,
    @Json(name = "hasToSetBankAccount") val hasToSetBankAccount: Boolean? = false,
    @Json(name = "hasToSetLimit") val hasToSetLimit: Boolean? = false,
    @Json(name = "amms") val amms: String? = null,
    @Json(name = "credentialMessages") val credentialMessages: String? = null,
    @Json(name = "informativeMessage") val informativeMessage: String? = null,
    @Json(name = "isRedirectDepositNeeded") val isRedirectDepositNeeded: Boolean? = false,
    @Json(name = "lastLoginDateIso") val lastLoginDateIso: String? = null,
    @Json(name = "status") val status: String? = null
)
