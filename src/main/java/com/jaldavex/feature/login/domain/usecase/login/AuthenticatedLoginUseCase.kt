/*
 * Turns stored login info into an active session in two chained steps. First the info is fetched,
 * then its access and refresh tokens go to the login use case, and only after that succeeds are
 * the date, tokens and user id written to the repository. Because the steps are chained on
 * kotlin-result values, a failure in either step skips everything after it and ends in mapError,
 * which rebuilds the error as a plain Throwable holding only its message.
 */
package com.jaldavex.feature.login.domain.usecase.login

import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import repository.LoginRepository

class AuthenticatedLoginUseCase(
    private val getAuthenticationLoginInfoUseCase: GetValidLoginInfo,
    private val setLoginAuthenticationTokenUseCase: LoginUseCase,
    private val loginRepository: LoginRepository,
) {

    // Stores the tokens of the login info, then saves the login data once that succeeded
    suspend fun authenticate() = getAuthenticationLoginInfoUseCase()
        .andThen { authenticationLoginInfo ->
            setLoginAuthenticationTokenUseCase.login(
                authenticationLoginInfo.accessToken,
                authenticationLoginInfo.refreshToken,
            ).onSuccess {
                // This runs only for an Ok from login, and its return value is ignored, so
                // authenticate still yields login's result.
                loginRepository.onLoginSucceeded(
                    authenticationLoginInfo.lastLoginDate,
                    authenticationLoginInfo.accessToken,
                    authenticationLoginInfo.refreshToken,
                    authenticationLoginInfo.userId,
                )
            }
        }.mapError { Throwable(it.message) }
}
