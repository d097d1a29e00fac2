/*
 * Moshi-serialized request body holding an integer rating and an optional comment under the JSON
 * keys rating and comment.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatFeedbackRequestDto(
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "comment")
    val comment: String?
)
