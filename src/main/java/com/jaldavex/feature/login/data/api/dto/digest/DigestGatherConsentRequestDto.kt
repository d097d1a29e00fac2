/*
 * Request body carrying a consent answer as a JSON object whose single status field is ACCEPTED or
 * REFUSED.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestGatherConsentRequestDto(
    @Json(name = "status") val status: ConsentStatus,
) {
    enum class ConsentStatus {
        @Json(name = "ACCEPTED") ACCEPTED,
        @Json(name = "REFUSED") REFUSED
    }
}
