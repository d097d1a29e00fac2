/*
 * Registration request body wrapping RegisterModelDto with a footprint, an optional referrer and a
 * PartnerArea under the JSON key "gSko".
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRegistrationDto(
  @Json(name = "registerModel")
  val registerModel: RegisterModelDto,
  @Json(name = "gSko")
  val gsko: PartnerArea?,
  @Json(name = "footprint")
  val footprint: String,
  @Json(name = "urlReferrer")
  val urlReferrer: String?
)
