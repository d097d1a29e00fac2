/*
 * Holds one country's code and length, as read from JSON objects keyed countryCode and lenght.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountCountryDto(
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "lenght") val length: Int
)
