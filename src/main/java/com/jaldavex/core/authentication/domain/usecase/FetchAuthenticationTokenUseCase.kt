/*
 * Exposes a suspending call that returns whatever the repository's ensureAuthenticated yields,
 * unchanged.
 */
package com.jaldavex.core.authentication.domain.usecase

import repository.AuthenticationRepository

class FetchAuthenticationTokenUseCase(
    private val authenticationRepository: AuthenticationRepository
) {
    suspend fun fetchAuthenticationToken() = authenticationRepository.ensureAuthenticated()
}
