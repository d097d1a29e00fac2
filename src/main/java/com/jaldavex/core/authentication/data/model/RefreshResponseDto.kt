/*
 * Holds the two strings returned by a token refresh, named access_token and refresh_token in JSON.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefreshResponseDto(
  @Json(name = "access_token")
  public val accessToken: String,
  @Json(name = "refresh_token")
  public val refreshToken: String,
)
