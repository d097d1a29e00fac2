/*
 * Holds a password reset error body as a single type field, whose JSON strings Moshi maps onto the
 * constants below by their @Json names rather than their Kotlin names.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordErrorDto(
    @Json(name = "type") val type: ErrorType
) {
    enum class ErrorType {
        @Json(name = "AccountCouldNotBeReactivated")
        ACCOUNT_COULD_NOT_BE_REACTIVATED,

        @Json(name = "InvalidPasswordFormat")
        INVALID_PASSWORD_FORMAT,

        @Json(name = "InvalidToken")
        INVALID_TOKEN,

        @Json(name = "PasswordIdenticalToPreviousOnes")
        PASSWORD_IDENTICAL_TO_PREVIOUS_ONES
    }
}
