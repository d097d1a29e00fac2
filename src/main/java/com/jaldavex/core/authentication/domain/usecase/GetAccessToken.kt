/*
 * Reads the repository's access token on each call and returns it as Ok, or returns TokenNotFound
 * when the token is empty.
 */
package com.jaldavex.core.authentication.domain.usecase

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import repository.AuthenticationRepository

class GetAccessToken(
    private val authenticationRepository: AuthenticationRepository,
) {
    operator fun invoke(): Result<CharSequence, AuthenticationError> {
        val accessToken = authenticationRepository.accessToken
        // An empty token is treated the same as a missing one.
        return if (accessToken.isEmpty()) {
            Err(AuthenticationError.TokenNotFound)
        } else {
            Ok(accessToken)
        }
    }
}
