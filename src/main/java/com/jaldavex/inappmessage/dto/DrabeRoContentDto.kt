/*
 * Holds the five required string fields of a message content object, each bound by its Json
 * annotation to a snake_case JSON key.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrabeRoContentDto(
    @Json(name = "app_link") val appLink: String,
    @Json(name = "cta_text") val ctaText: String,
    @Json(name = "action_text") val actionText: String,
    @Json(name = "account_closure_date") val accountClosureDate: String,
    @Json(name = "documents") val documents: String
)
