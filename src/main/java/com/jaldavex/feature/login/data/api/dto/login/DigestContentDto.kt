/*
 * Holds the body of a login digest as Moshi decodes it: profile limits, identity fields, country
 * and nationality lists, a remaining-day count and jobs grouped by sector. Every property is
 * nullable, so any key may be absent and reads as null.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.feature.limits.data.api.dto.ProfileLimitsDto
import com.jaldavex.feature.login.data.api.dto.digest.CountryDto
import com.jaldavex.feature.login.data.api.dto.digest.SectorDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key birth_city fills birthplace, and jobs holds SectorDto entries that each carry their
 * own jobs list, so jobs here are nested two levels deep.
 */
@JsonClass(generateAdapter = true)
data class DigestContentDto(
    @Json(name = "popup_text")
    val popupText: String?,
    @Json(name = "profiles")
    val profiles: List<ProfileLimitsDto>?,
    @Json(name = "firstname")
    val firstname: String?,
    @Json(name = "middle_names")
    val middleNames: List<String>?,
    @Json(name = "lastname")
    val lastname: String?,
    @Json(name = "birthdate")
    val birthdate: String?,
    @Json(name = "birth_city")
    val birthplace: String?,
    @Json(name = "birth_country")
    val birthCountry: String?,
    @Json(name = "birth_country_code")
    val birthCountryCode: String?,
    @Json(name = "countries")
    val countries: List<CountryDto>?,
    @Json(name = "nationalities")
    val nationalities: List<CountryDto>?,
    @Json(name = "remaining_days")
    val remainingDays: Int?,
    @Json(name = "jobs")
    val jobs: List<SectorDto>?,
)
