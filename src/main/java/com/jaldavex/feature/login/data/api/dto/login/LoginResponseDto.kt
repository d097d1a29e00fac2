/*
 * Top-level login reply: a required ValidationStatus plus three optional blocks holding digest,
 * failure and validated details, each of which may be null.
 */
package com.jaldavex.feature.login.data.api.dto.login

import app.auth.ValidationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    @Json(name = "digest_info")
    val digestInfo: DigestInfoDto?,
    @Json(name = "failed_info")
    val failedInfo: LoginFailedInfoDto?,
    @Json(name = "status")
    val status: ValidationStatus,
    @Json(name = "validated_info")
    val validatedInfo: LoginValidatedInfoDto?,
)
