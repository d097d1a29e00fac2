/*
 * Maps the user's personal information between its server DTOs and the domain model, both ways and
 * field by field, so a round trip keeps every value; a field added to one side must be added to
 * both mappers.
 */
package com.jaldavex.androidusermodule.domain.user.personalinformation.model

import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.AddressDto
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.PersonalInformationDto
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.PhoneNumberDto

/**
 * The user's personal information (account/User); an update sends only what is set, the
 * screen sends the postal address alone.
 */
data class PersonalInformation(
    val isAddressUpdatable: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthdate: String? = null,
    val email: String? = null,
    val address: Address? = null,
    val phoneNumber: PhoneNumber? = null,
)

/**
 * Every part may be null; a DTO address whose parts are all null still maps to an Address object,
 * not to null.
 */
data class Address(
    val streetAddress: String? = null,
    val streetAddress2: String? = null,
    val postcode: String? = null,
    val city: String? = null,
)

data class PhoneNumber(
    val mobileNumber: String? = null,
    val phoneNumberCode: String? = null,
)

/**
 * A null address or phone number stays null rather than becoming an empty object, so toDto gives
 * null back for it too.
 */
fun PersonalInformationDto.toDomain() = PersonalInformation(
    isAddressUpdatable = isAdressUpdatable,
    firstName = firstName,
    lastName = lastName,
    birthdate = birthdate,
    email = email,
    address = address?.let { Address(it.streetAddress, it.streetAddress2, it.postcode, it.city) },
    phoneNumber = phoneNumber?.let { PhoneNumber(it.mobileNumber, it.phoneNumberCode) },
)

fun PersonalInformation.toDto() = PersonalInformationDto(
    isAdressUpdatable = isAddressUpdatable,
    firstName = firstName,
    lastName = lastName,
    birthdate = birthdate,
    email = email,
    address = address?.let { AddressDto(it.streetAddress, it.streetAddress2, it.postcode, it.city) },
    phoneNumber = phoneNumber?.let { PhoneNumberDto(it.mobileNumber, it.phoneNumberCode) },
)
