package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class SaveSecurePasswordUseCase(
    private val loginRepository: LoginRepository,
) {

    /**
     * Saves the password in secure storage; suspends until it is written.
     */
    suspend fun login(password: String) {
        loginRepository.savePassword(password)
    }
}
