/*
 * Maps a login response from JSON through Moshi, along with its nested failure, token, regulation
 * and account objects. Only id, status and login are non-nullable; every other field may be null.
 */
package com.jaldavex.data.login

import com.squareup.moshi.Json
import java.util.Date

/**
 * createdAt is a java.util.Date, and Moshi has no built-in adapter for that type, so the Moshi
 * instance must register one. token, twoFaChallengeUrl, digests and accessToken default to null.
 */
data class LoginDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "failed_info")
    val failedInfo: LoginFailedInfoDto?,
    @Json(name = "created_at")
    val createdAt: Date?,
    @Json(name = "client_info")
    val clientInfo: ClientInfoDto?,
    @Json(name = "login")
    val login: String,
    @Json(name = "fingerprint")
    val fingerprint: String?,
    @Json(name = "account")
    val account: AccountModelDto?,
    @Json(name = "token")
    val token: TokenDto? = null,
    @Json(name = "2fa_challenge_url")
    val twoFaChallengeUrl: String? = null,
    @Json(name = "digests")
    val digests: List<DigestResponseDto>? = null,
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "regulation_token")
    val regulationToken: RegulationTokenDto?,
)
