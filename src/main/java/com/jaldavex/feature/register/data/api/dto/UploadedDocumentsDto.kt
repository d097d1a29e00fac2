/*
 * Holds optional identity and address document info, serialised under matching JSON keys by a
 * generated Moshi adapter.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedDocumentsDto(
  @Json(name = "identity")
  val identity: DocumentInfoDto?,
  @Json(name = "address")
  val address: DocumentInfoDto?
)
