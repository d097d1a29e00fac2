/*
 * Holds the parsed kyc_validations list and the optional remaining_days_to_validate count from an
 * account validation response.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountValidationsDto(
    @Json(name = "kyc_validations")
    val accountValidationItems: List<AccountValidationsItemDto>,
    @Json(name = "remaining_days_to_validate")
    val remainingDaysToValidate: Int?,
)
