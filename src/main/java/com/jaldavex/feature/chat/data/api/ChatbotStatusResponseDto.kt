/*
 * Wraps a chatbot status read from JSON as CLOSED or OPEN, mapped to the Closed and Open
 * constants.
 */
package com.jaldavex.feature.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatbotStatusResponseDto(
    @Json(name = "status")
    val status: Status
) {

    enum class Status {
        @Json(name = "CLOSED")
        Closed,

        @Json(name = "OPEN")
        Open,
    }
}
