/*
 * Response to a chat message: a required session id and reply text, plus an optional list of tags,
 * each one of three enum constants with matching JSON names.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatInteractionResponseDto(
    @Json(name = "session_id")
    val sessionId: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "tags")
    val tags: List<Tag>?
) {

    enum class Tag {
        @Json(name = "COMPLEXITY_ISSUE")
        COMPLEXITY_ISSUE,

        @Json(name = "REQUEST_AGENT")
        REQUEST_AGENT,

        @Json(name = "SAFER_GAMING")
        SAFER_GAMING,
    }
}
