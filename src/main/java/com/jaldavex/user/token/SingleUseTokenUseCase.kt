/*
 * Exposes the exchanged token as a plain string. Only an Ok value is mapped, and an Err from the
 * repository passes through unchanged.
 */
package com.jaldavex.user.token

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map

class SingleUseTokenUseCase(
    private val repository: SingleUseTokenRepository,
) {
    suspend fun execute(): Result<String, Throwable> =
        repository.exchangeToken()
            .map { authToken -> authToken.token }
}
