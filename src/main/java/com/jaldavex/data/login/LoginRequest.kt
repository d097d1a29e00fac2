/*
 * Login request body that Moshi writes to JSON. Only birthdate is nullable, so every other field
 * must be supplied.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

data class LoginRequest(
    @Json(name = "client_info")
    val clientInfo: ClientInfoRequest,
    @Json(name = "login")
    val login: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "birthdate")
    val birthdate: String?,
    @Json(name = "fingerprint")
    val fingerprint: String
)
