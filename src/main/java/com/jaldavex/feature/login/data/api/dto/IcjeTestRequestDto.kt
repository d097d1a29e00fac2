/*
 * Holds a single login string, serialized to JSON under the key login.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcjeTestRequestDto(
    @Json(name = "login") val login: String,
)
