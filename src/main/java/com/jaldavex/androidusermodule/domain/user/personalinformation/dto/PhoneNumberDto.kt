/*
 * Mobile number and phone number code, nullable strings defaulting to null, under snake_case keys.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.dto

import com.squareup.moshi.Json

data class PhoneNumberDto(
    @Json(name = "mobile_number") val mobileNumber: String? = null,
    @Json(name = "phone_number_code") val phoneNumberCode: String? = null
)
