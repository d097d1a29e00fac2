/*
 * Carries a nested DigestDto read from JSON "digest" and a login id string read from "login_id".
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestInfoDto(
    @Json(name = "digest")
    val digest: DigestDto,
    @Json(name = "login_id")
    val loginId: String,
)
