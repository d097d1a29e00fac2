/*
 * Holds the email address for a reset request, serialized as a single email field.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordWithEmailRequestDto(
    @Json(name = "email")
    val email: String
)
