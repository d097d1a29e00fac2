/*
 * Carries a betting-allowed flag together with an error code and error header and body texts, all
 * parsed by Moshi, and any of them may be null.
 */
package com.jaldavex.data.betsettings

import com.squareup.moshi.Json

data class BettingPermissionDto(
  @Json(name = "isBettingAllowed")
  val isBettingAllowed: Boolean? = null,
  @Json(name = "betErrorCode")
  val betErrorCode: String? = null,
  @Json(name = "errorHeaderText")
  val errorHeaderText: String? = null,
  @Json(name = "errorText")
  val errorText: String? = null
)
