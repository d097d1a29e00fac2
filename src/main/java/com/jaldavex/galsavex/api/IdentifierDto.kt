/*
 * Pairs an id with a live flag, both required when decoded from JSON.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IdentifierDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "isLive")
    val isLive: Boolean,
)
