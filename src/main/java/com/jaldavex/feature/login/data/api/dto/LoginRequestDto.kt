/*
 * Holds the fingerprint, login and password strings, written as a three-key JSON object by its
 * adapter.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDto(
    @Json(name = "fingerprint") val fingerprint: String,
    @Json(name = "login") val login: String,
    @Json(name = "password") val password: String
)
