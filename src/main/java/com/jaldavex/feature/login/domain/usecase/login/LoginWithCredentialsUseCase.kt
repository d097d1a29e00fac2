package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class LoginWithCredentialsUseCase(
    private val loginRepository: LoginRepository,
) {

    /**
     * Suspends until the repository login finishes; no value from it reaches the caller.
     */
    suspend fun login(username: String) {
        loginRepository.login(username)
    }
}
