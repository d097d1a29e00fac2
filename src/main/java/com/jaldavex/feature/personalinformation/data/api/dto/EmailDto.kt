/*
 * JSON shape of an email entry whose address defaults to null when absent.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmailDto(
  @Json(name = "address")
  public val address: String? = null,
)
