/*
 * Holds the six string fields of a fullscreen account-activation message as read from JSON, each
 * mapped from a snake_case key by its Json annotation.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountActivationFullscreenContentDto(
    @Json(name = "app_link") val appLink: String,
    @Json(name = "cta_text") val ctaText: String,
    @Json(name = "action_text") val actionText: String,
    @Json(name = "documents") val documents: String,
    @Json(name = "highlight_text") val highlightText: String,
    @Json(name = "account_closure_date") val accountClosureDate: String
)
