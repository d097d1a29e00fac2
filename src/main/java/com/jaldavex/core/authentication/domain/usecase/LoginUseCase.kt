/*
 * Saves an access token and optional refresh token through AuthenticationRepository, and reports a
 * failed save back to the same repository.
 */
package com.jaldavex.core.authentication.domain.usecase

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import repository.AuthenticationRepository

class LoginUseCase(
    private val authenticationRepository: AuthenticationRepository,
) {

    suspend fun login(
        accessToken: String,
        refreshToken: String?,
    ): Result<Unit, AuthenticationError> = authenticationRepository.saveTokens(accessToken, refreshToken).onFailure {
        // onFailure returns the original Result, so the caller still receives the failure after it
        // has been emitted.
        authenticationRepository.emitAuthError(it)
    }
}
