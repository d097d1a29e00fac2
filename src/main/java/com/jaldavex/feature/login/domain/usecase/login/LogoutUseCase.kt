package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class LogoutUseCase(
    private val loginRepository: LoginRepository,
) {

    /**
     * Not suspending, so the repository logout runs directly on the caller's thread.
     */
    fun logout() {
        loginRepository.logout()
    }
}
