package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only message is required. A missing session_id becomes null, and a missing user takes the null
 * default.
 */
@JsonClass(generateAdapter = true)
data class ChatInteractionRequestDto(
    @Json(name = "session_id")
    val sessionId: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "user")
    val user: UserDto? = null
) {

    /**
     * When a user object is present, both name and email must be non-null.
     */
    @JsonClass(generateAdapter = true)
    data class UserDto(
        @Json(name = "provided_name")
        val name: String,
        @Json(name = "provided_email")
        val email: String,
    )
}
