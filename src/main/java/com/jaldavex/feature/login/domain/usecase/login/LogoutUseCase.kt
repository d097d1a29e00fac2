package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class LogoutUseCase(
    private val loginRepository: LoginRepository,
) {

    /**
     * Reports that the logging-in event was handled (the login screen listens to loginRequests).
     * Not suspending: the relay takes the item on the caller's thread.
     */
    operator fun invoke() {
        loginRepository.requestLogin()
    }
}
