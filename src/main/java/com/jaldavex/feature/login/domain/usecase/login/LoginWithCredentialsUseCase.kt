package com.jaldavex.feature.login.domain.usecase.login

import app.login.failure.UserCredentials
import repository.LoginRepository

/**
 * Logs the user in with the given credentials.
 */
class LoginWithCredentialsUseCase(private val loginRepository: LoginRepository) {

    /**
     * Passes authenticationType through unchecked; the result type is whatever the repository's
     * login returns.
     */
    suspend fun login(userCredentials: UserCredentials, authenticationType: String) =
        loginRepository.login(userCredentials, authenticationType)


}
