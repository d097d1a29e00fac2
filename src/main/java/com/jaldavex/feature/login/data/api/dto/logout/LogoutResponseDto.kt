/*
 * Logout response body, holding one required tokens object under the key tokens.
 */
package com.jaldavex.feature.login.data.api.dto.logout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponseDto(
  @Json(name = "tokens")
  val tokens: LogoutTokensDto,
)
