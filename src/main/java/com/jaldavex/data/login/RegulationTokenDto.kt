/*
 * Token and status string pair, read from the regulation_token object of a login response.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

data class RegulationTokenDto(
    @Json(name = "token")
    val token: String,
    @Json(name = "status")
    val status: String,
)
