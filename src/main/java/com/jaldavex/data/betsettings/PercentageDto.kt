/*
 * Pairs a selection count with a percentage, and both are nullable and default to null.
 */
package com.jaldavex.data.betsettings

import com.squareup.moshi.Json

data class PercentageDto(
  @Json(name = "nbSelections")
  val nbSelections: Int? = null,
  @Json(name = "percentage")
  val percentage: Double? = null
)
