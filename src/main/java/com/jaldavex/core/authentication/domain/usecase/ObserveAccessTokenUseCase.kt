/*
 * Exposes the repository's authenticatedTokenFlow as is, with no filtering or mapping here.
 */
package com.jaldavex.core.authentication.domain.usecase

import repository.AuthenticationRepository

class ObserveAccessTokenUseCase(
    private val authenticationRepository: AuthenticationRepository
) {
    fun observeAccessToken() = authenticationRepository.authenticatedTokenFlow
}
