package com.jaldavex.feature.login.domain.usecase

import app.login.LoginRepository

class StoredCredentialsLoginUseCase(
    private val loginRepository: LoginRepository
) {
    /**
     * A null deviceId is allowed and is passed to the repository unchanged.
     */
    suspend operator fun invoke(deviceId: String?) =
        loginRepository.loginWithCredentials(deviceId)
}
