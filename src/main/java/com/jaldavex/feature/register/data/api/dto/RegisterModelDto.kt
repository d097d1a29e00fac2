package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter. A key missing from the JSON leaves the default below,
 * while an explicit null for firstNamesList or noId fails because those are non-null. JSON names
 * are matched exactly, so the capitalised "FirstNamesList" and "CyroVanChoice" must keep that
 * casing. districtCode and welcomeXpChoice are read from "districtId" and "CyroVanChoice".
 */
@JsonClass(generateAdapter = true)
data class RegisterModelDto(
  @Json(name = "gender") val gender: String? = null,
  @Json(name = "firstName") val firstName: String? = null,
  @Json(name = "FirstNamesList") val firstNamesList: List<String> = emptyList(),
  @Json(name = "surname") val surname: String? = null,
  @Json(name = "birthdate") val birthdate: String? = null,
  @Json(name = "email") val email: String? = null,
  @Json(name = "conditions") val conditions: Boolean? = null,
  @Json(name = "newsletter") val newsletter: Boolean? = null,
  @Json(name = "address") val address: String? = null,
  @Json(name = "postCode") val postCode: String? = null,
  @Json(name = "addressComplement") val addressComplement: String? = null,
  @Json(name = "town") val town: String? = null,
  @Json(name = "districtId") val districtCode: String? = null,
  @Json(name = "country") val country: String? = null,
  @Json(name = "professionId") val professionId: Long? = null,
  @Json(name = "birthCountry") val birthCountry: String? = null,
  @Json(name = "birthTown") val birthTown: String? = null,
  @Json(name = "birthPostCode") val birthPostCode: String? = null,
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
  @Json(name = "currency") val currency: String? = null,
  @Json(name = "iovationBlackBox") val iovationBlackBox: String? = null,
  @Json(name = "affiliate") val affiliate: AffiliateDto? = null,
  @Json(name = "pesel") val pesel: String? = null,
  @Json(name = "CyroVanChoice") val welcomeXpChoice: String? = null,
  @Json(name = "registrationDocumentsUuid") val registrationDocumentsUuid: String? = null,
)
