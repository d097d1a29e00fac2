/*
 * Logout token payload carrying one required access_token string.
 */
package com.jaldavex.feature.login.data.api.dto.logout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutTokensDto(
  @Json(name = "access_token")
  val accessToken: String,
)
