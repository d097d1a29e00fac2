/*
 * Wraps the nullable legalAuthenticationResult object described by LegalAuthResultDto.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class LegalAuthDto(
    @Json(name = "legalAuthenticationResult") val legalAuthenticationResult: LegalAuthResultDto?
)
