/*
 * Makes the two session calls, handshake and token refresh, through a Retrofit-created
 * AuthService, switching each one onto the injected IO dispatcher. The handshake body combines
 * fixed platform text, the back-office app name, the lowercased channel name and the uppercased
 * language code. Refresh sends the access token in a header and the refresh token in the body.
 */
package com.jaldavex.core.authentication.data.api

import com.jaldavex.core.authentication.data.model.HandshakeRequestDto
import com.jaldavex.core.authentication.data.model.RefreshRequestDto
import auth.api.AuthService
import config.ApiConstants
import config.BackOfficeConstants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import localization.LanguageCodeRepository
import retrofit2.Retrofit
import java.util.UUID

class AuthenticationRemoteSource constructor(
    private val retrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
    private val languageCodeRepository: LanguageCodeRepository,
    private val apiConstants: ApiConstants,
    private val backOfficeConstants: BackOfficeConstants,
    private val deviceId: Lazy<String>,
) {
    /**
     * Created on first use and then reused, so Retrofit builds the service proxy once per
     * instance.
     */
    private val authService: AuthService by lazy { retrofit.create(AuthService::class.java) }

    /**
     * Returns whatever AuthService.handshake returns; the body is also built on the IO dispatcher,
     * so the language lookup runs there too.
     */
    suspend fun handshake() = withContext(ioDispatcher) {
        // For example, channel name WEB and language code en give universe web and language EN.
        val body = HandshakeRequestDto(
            platform = "ANDROID",
            application = backOfficeConstants.appName,
            universe = apiConstants.channelName.lowercase(),
            language = languageCodeRepository.getLanguageCode().uppercase(),
        )
        // A new random UUID is made on every call; deviceId is computed on its first access and
        // reused after.
        authService.handshake(UUID.randomUUID().toString(), deviceId.value, body)
    }

    suspend fun refreshToken(
        accessToken: String,
        refreshToken: String,
    ) = withContext(ioDispatcher) {
        // The access token gets a Bearer prefix, so abc is sent as Bearer abc.
        authService.refreshSession(
            authorisation = "Bearer $accessToken",
            refreshRequest = RefreshRequestDto(
                grantType = "refresh_token",
                refreshToken = refreshToken,
            )
        )
    }
}
