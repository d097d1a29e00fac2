/*
 * Describes a document's upload state as a required uploaded flag and an optional DocumentTypeDto
 * subtype.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import registerdata.DocumentTypeDto

@JsonClass(generateAdapter = true)
data class DocumentInfoDto(
    @Json(name = "uploaded") val uploaded: Boolean,
    @Json(name = "subtype") val subtype: DocumentTypeDto?,
)
