/*
 * User personal details with nested address and phone objects; every field is nullable, and only
 * isAdressUpdatable defaults to false rather than null.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.dto

import com.squareup.moshi.Json

data class PersonalInformationDto(
    @Json(name = "is_address_updatable") val isAdressUpdatable: Boolean? = false,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    val birthdate: String? = null,
    val email: String? = null,
    val address: AddressDto? = null,
    @Json(name = "phone_number") val phoneNumber: PhoneNumberDto? = null
)
