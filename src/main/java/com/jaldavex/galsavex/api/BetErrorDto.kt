/*
 * Carries a bet error decoded from JSON: a required code, an optional user message and a maximum
 * stake that defaults to null.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetErrorDto(
    @Json(name = "code")
    val code: Int,
    @Json(name = "userMessage")
    val userMessage: String?,
    @Json(name = "maxStake")
    val maxStake: Double? = null,
)
