/*
 * Returns the repository's authResults stream unchanged for observers.
 */
package com.jaldavex.core.authentication.domain.usecase

import repository.AuthenticationRepository

class ObserveAuthorizedUseCase(private val authenticationRepository: AuthenticationRepository) {
    fun observeAuthorized() = authenticationRepository.authResults
}
