/*
 * Holds one validation check from the response: its code, whether it is validated, and whether it
 * is mandatory for the regulator.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.documents.dto.AccountValidationCode

@JsonClass(generateAdapter = true)
data class AccountValidationsItemDto(
    @Json(name = "code")
    val code: AccountValidationCode,
    @Json(name = "is_validated")
    val isValidated: Boolean,
    @Json(name = "is_mandatory_for_regulator")
    val isMandatory: Boolean,
)
