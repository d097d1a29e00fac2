/*
 * Describes one country as parsed from JSON, with every field nullable and defaulting to null, so
 * an absent key leaves it unset.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

/**
 * Used by CountryCurrencyDto both for defaultCountry and for each entry of countries; numeric
 * fields such as timeZone, ibanLength and status stay Int?, so a missing value reads as null
 * rather than zero.
 */
data class CountryDto(
    @Json(name = "code") val code: String? = null,
    @Json(name = "isoCode") val isoCode: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "timeZone") val timeZone: Int? = null,
    @Json(name = "phoneCode") val phoneCode: String? = null,
    @Json(name = "ibanLength") val ibanLength: Int? = null,
    @Json(name = "isAllowed") val isAllowed: Boolean? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "application") val application: String? = null,
    @Json(name = "siteCode") val siteCode: String? = null,
    @Json(name = "isDefaultTranslation") val isDefaultTranslation: Boolean? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "isIbanAuthorized") val isIbanAuthorized: Boolean? = null,
    @Json(name = "isReferralBonusBanned") val isReferralBonusBanned: Boolean? = null,
    @Json(name = "names") val names: List<RegisterCountryNameDto>? = null
)
