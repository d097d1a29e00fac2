/*
 * Holds personal information for JSON: a creation date, a username, and nested email, identity,
 * phone, postal address and terms objects. Each is nullable and defaults to null, so any key may
 * be missing.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.jaldavex.core.address.data.api.dto.AddressDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class PersonalInformationDto(

    @Json(name = "creation_date")
    val creationDate: Date? = null,

    @Json(name = "email")
    val email: EmailDto? = null,

    @Json(name = "identity")
    val identity: IdentityDto? = null,

    @Json(name = "mobile_phone")
    val mobilePhone: PhoneNumberDto? = null,

    @Json(name = "postal_address")
    val address: AddressDto? = null,

    @Json(name = "terms_and_conditions")
    val termsAndConditions: TermsAndConditionsDto? = null,

    @Json(name = "username")
    val username: String? = null,
)
