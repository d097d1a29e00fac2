/*
 * Wraps the single status value parsed from an activate POST response.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.ActivatePostResponseStatus

@JsonClass(generateAdapter = true)
data class ActivatePostResponseDto(
    @Json(name = "status")
    val status: ActivatePostResponseStatus,
)
