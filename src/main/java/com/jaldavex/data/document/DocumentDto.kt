/*
 * Moshi model of an uploaded document record, keeping the JSON's own keys such as statut and
 * dateTraitement as the Kotlin names.
 */
package com.jaldavex.data.document

import com.squareup.moshi.Json

/**
 * statut and documentTypeId stay raw integers and both dates stay strings; isBack is nullable, so
 * an absent key differs from false.
 */
data class DocumentDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "originalName") val originalName: String? = null,
    @Json(name = "statut") val statut: Int? = null,
    @Json(name = "dateUpload") val dateUpload: String? = null,
    @Json(name = "dateTraitement") val dateTraitement: String? = null,
    @Json(name = "statutComment") val statutComment: String? = null,
    @Json(name = "documentTypeId") val documentTypeId: Int? = null,
    @Json(name = "isBack") val isBack: Boolean? = null
)
