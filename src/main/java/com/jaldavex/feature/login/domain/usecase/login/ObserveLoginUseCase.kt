package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

/**
 * observe() asks the repository anew on each call; nothing is shared here.
 */
class ObserveLoginUseCase(private val loginRepository: LoginRepository) {
    /**
     * Use the [LoginRepository.loginEvents] flow from [LoginRepository]
     */
    fun observe() = loginRepository.loginEvents
}
