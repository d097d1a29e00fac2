/*
 * Digest read through Moshi: type and id are required strings, while the validation flag,
 * raw-string timestamps and popup text may be null.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json

data class DigestResponseDto(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String,
    @Json(name = "is_validated") val isValidated: Boolean?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "validated_at") val validatedAt: String? = null,
    @Json(name = "popup_text") val popupText: String?
)
