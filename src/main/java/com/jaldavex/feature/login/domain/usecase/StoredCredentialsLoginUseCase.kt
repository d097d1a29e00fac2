package com.jaldavex.feature.login.domain.usecase

import repository.LoginRepository

class StoredCredentialsLoginUseCase(
    private val loginRepository: LoginRepository
) {
    /**
     * Asks the server to send the ICJE test mail to this login.
     */
    suspend operator fun invoke(login: String) =
        loginRepository.icjeTest(login)
}
