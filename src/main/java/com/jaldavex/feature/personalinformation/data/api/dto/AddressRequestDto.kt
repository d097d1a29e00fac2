/*
 * JSON body for the postal address update; all four fields are non-null without defaults, so every
 * key is required when parsing.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AddressRequestDto(
  @Json(name = "address_line_1")
  public val addressLine1: String,
  @Json(name = "address_line_2")
  public val addressLine2: String,
  @Json(name = "postal_code")
  public val postalCode: String,
  @Json(name = "city")
  public val city: String,
)
