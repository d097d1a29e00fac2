/*
 * Moshi model of a bet error: a required numeric code, optional user-facing and technical
 * messages, and optional odds-change details.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetErrorDto(
    @Json(name = "code") val code: Int,
    @Json(name = "userMessage") val userMessage: String?,
    @Json(name = "technicalMessage") val technicalMessage: String?,
    @Json(name = "selectionOddsChangedInfo")
    val selectionOddsChangedInfo: SelectionOddsChangedInfoDto?,
)
