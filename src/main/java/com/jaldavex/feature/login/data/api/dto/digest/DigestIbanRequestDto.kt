/*
 * Request body that sends one IBAN string under the JSON key iban.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestIbanRequestDto(
    @Json(name = "iban") val iban: String,
)
