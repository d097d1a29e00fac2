/*
 * Describes the update response body: a required update status plus an optional store and download
 * URL, each defaulting to null.
 */
package com.jaldavex.update.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.store2.Requirement
import app.store2.Store

@JsonClass(generateAdapter = true)
data class UpdateDto(
    @Json(name = "updateStatus") val updateStatus: Requirement,
    @Json(name = "store") val store: Store? = null,
    @Json(name = "downloadUrl") val downloadUrl: String? = null
)
