/*
 * Returns the stored refresh token as Ok, or returns TokenNotFound when the token is null or
 * empty.
 */
package com.jaldavex.core.authentication.domain.usecase

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import repository.AuthenticationRepository

class GetRefreshToken(
    private val authenticationRepository: AuthenticationRepository,
) {
    operator fun invoke(): Result<CharSequence, AuthenticationError> {
        val refreshToken = authenticationRepository.refreshToken
        // Unlike the access token, this value is nullable. isNullOrEmpty rejects null and empty
        // alike, which lets Ok receive it as non-null.
        return if (refreshToken.isNullOrEmpty()) {
            Err(AuthenticationError.TokenNotFound)
        } else {
            Ok(refreshToken)
        }
    }
}
