/*
 * Wraps an optional legal authentication result that may be null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LegalAuthDto constructor(
        @Json(name = "legalAuthenticationResult") public final val legalAuthenticationResult: LegalAuthResultDto?
)
