/*
 * Moshi maps a registration form's fields to and from JSON keys of the same names. Every field is
 * nullable with a null default except noId, a plain Boolean defaulting to false, so an instance
 * built with no arguments has noId as its only set value. Town and birth town ids are Int, while
 * districtId and professionId are Long, and birthdate stays a raw String whose format is left to
 * the caller.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

/**
 * By default Moshi leaves null properties out of the JSON it writes, so a partly filled instance
 * sends only the keys that were set, plus noId, which is always written because it cannot be null.
 */
data class RegisterModelDto(
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "surname") val surname: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "conditions") val conditions: Boolean? = null,
    @Json(name = "newsletter") val newsletter: Boolean? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "postCode") val postCode: String? = null,
    @Json(name = "addressComplement") val addressComplement: String? = null,
    @Json(name = "town") val town: String? = null,
    @Json(name = "townId") val townId: Int? = null,
    @Json(name = "districtId") val districtId: Long? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "professionId") val professionId: Long? = null,
    @Json(name = "birthCountry") val birthCountry: String? = null,
    @Json(name = "birthTown") val birthTown: String? = null,
    @Json(name = "birthTownId") val birthTownId: Int? = null,
    @Json(name = "mobileNumber") val mobileNumber: String? = null,
    @Json(name = "nationality") val nationality: String? = null,
    @Json(name = "civilId") val civilId: String? = null,
    @Json(name = "taxId") val taxId: String? = null,
    @Json(name = "noId") val noId: Boolean = false,
    @Json(name = "idNumber") val idNumber: String? = null,
    @Json(name = "userName") val userName: String? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "securityQuestion") val securityQuestion: String? = null,
    @Json(name = "securityAnswer") val securityAnswer: String? = null,
    @Json(name = "introducer") val introducer: String? = null,
    @Json(name = "promotionalCode") val promotionalCode: String? = null,
    @Json(name = "partnerNewsletter") val partnerNewsletter: Boolean? = null,
)
