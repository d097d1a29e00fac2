/*
 * Passes the VerificationScope straight to the auth repository's fetchFeed and returns its result.
 */
package com.jaldavex.feature.register.domain.usecase

import app.network2.AuthRepository
import app.account.VerificationScope

class RegisterRepositoryUseCase(private val repository: AuthRepository) {

    fun execute(type: VerificationScope) =
            repository.fetchFeed(type)
}
