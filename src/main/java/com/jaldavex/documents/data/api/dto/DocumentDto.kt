/*
 * Describes one uploaded document as the API returns it, with its type, status, optional refusal
 * reason, and upload and update timestamps.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import app.documents.dto.DocumentStatus
import doctype.DocumentDtoType

/**
 * The Date fields need a Date adapter registered in the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class DocumentDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "filename")
    val filename: String,
    @Json(name = "type")
    val type: DocumentDtoType,
    @Json(name = "refusal_reason")
    val refusalReason: String?,
    @Json(name = "status")
    val status: DocumentStatus,
    @Json(name = "uploaded_at")
    val uploadDate: Date,
    @Json(name = "updated_at")
    val updatedDate: Date?,
)
