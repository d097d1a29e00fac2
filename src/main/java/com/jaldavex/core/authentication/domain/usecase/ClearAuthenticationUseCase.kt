/*
 * Logs the user out by handing the call straight to the authentication repository's logout.
 */
package com.jaldavex.core.authentication.domain.usecase

import repository.AuthenticationRepository

class ClearAuthenticationUseCase(private val authenticationRepository: AuthenticationRepository) {

    suspend fun logout() {
        authenticationRepository.logout()
    }
}
