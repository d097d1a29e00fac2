/*
 * Holds a phone number and its country calling code as JSON strings, both optional and defaulting
 * to null.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PhoneNumberDto(
    @Json(name = "country_calling_code")
    val countryCallingCode: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
)
