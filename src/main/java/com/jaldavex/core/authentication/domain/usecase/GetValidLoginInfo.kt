/*
 * Loads the saved login info and returns it only if its access token decodes and is not expired.
 * Repository errors pass through flatMap untouched. A decoding exception becomes
 * JwtDecodeException, and an expired token becomes ExpiredLoginInfoException.
 */
package com.jaldavex.core.authentication.domain.usecase

import app.tracking2.AuthenticationLoginInfo
import app.tracking2.isExpired
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.mapBoth
import app.auth.token.TokenDecoder
import repository.AuthenticationRepository
import kotlin.time.Duration.Companion.seconds

class GetValidLoginInfo(
    private val authenticationRepository: AuthenticationRepository,
    private val jwtFactory: TokenDecoder,
) {
    /**
     * Get not expired LoginInfo
     */
    suspend operator fun invoke(): Result<AuthenticationLoginInfo, AuthenticationError> = authenticationRepository
        .loadLoginInfo()
        .flatMap { loginInfo ->
            runSuspendCatching { jwtFactory.decodeToken(loginInfo.accessToken) }.mapBoth(
                success = {
                    if (it.isExpired(expiryDuration.inWholeSeconds)) {
                        Err(AuthenticationError.LoginInfoError.ExpiredLoginInfoException(message = "LocalLoginInfo accessToken isExpired"))
                    } else {
                        Ok(loginInfo)
                    }
                },
                failure = { Err(AuthenticationError.JwtDecodeException("Issue with decoding LocalLoginInfo")) },
            )
        }

    companion object {
        private val expiryDuration = 10.seconds
    }
}
