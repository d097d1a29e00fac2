/*
 * Exposes the repository's saved credentials through checkStatus, returning them unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class CheckLoginStatusUseCase(
    private val loginRepository: LoginRepository,
) {

    suspend fun checkStatus() = loginRepository.getSavedCredentials()
}
