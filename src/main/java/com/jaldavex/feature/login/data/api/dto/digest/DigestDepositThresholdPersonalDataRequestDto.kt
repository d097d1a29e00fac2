/*
 * Personal data with birth country, employer, a list of nationalities and a numeric occupation id,
 * all required when read from JSON.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestDepositThresholdPersonalDataRequestDto(
    @Json(name = "country_of_birth") val countryOfBirth: String,
    @Json(name = "employer_name") val employerName: String,
    @Json(name = "nationalities") val nationalities: List<String>,
    @Json(name = "occupation_id") val occupationId: Int,
)
