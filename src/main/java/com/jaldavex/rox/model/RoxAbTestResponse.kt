/*
 * Holds a required name and an optional experience, read from and written to the same-named JSON
 * keys.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoxAbTestResponse(
  @Json(name = "name")
  val name: String,
  @Json(name = "experience")
  val experience: String?,
)
