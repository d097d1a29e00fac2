/*
 * Maps a JSON object's newMessagesCount key to a nullable count.
 */
package com.jaldavex.data.notification

import com.squareup.moshi.Json

data class NewMessageCountDto(
    @Json(name = "newMessagesCount") val newMessagesCount: Int?
)
