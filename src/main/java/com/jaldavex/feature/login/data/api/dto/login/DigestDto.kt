/*
 * Top-level digest wrapper that pairs optional content with a skip flag and a ConsentRequirement
 * type.
 */
package com.jaldavex.feature.login.data.api.dto.login

import app.auth.ConsentRequirement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only content may be null; a missing skippable or type fails decoding.
 */
@JsonClass(generateAdapter = true)
data class DigestDto(
    @Json(name = "content")
    val content: DigestContentDto?,
    @Json(name = "skippable")
    val skippable: Boolean,
    @Json(name = "type")
    val type: ConsentRequirement,
)
