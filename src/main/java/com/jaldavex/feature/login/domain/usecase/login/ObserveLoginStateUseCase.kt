/*
 * observeState suspends on getSavedLogin and returns its result unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ObserveLoginStateUseCase(
    private val loginRepository: LoginRepository,
) {

    suspend fun observeState() = loginRepository.getSavedLogin()
}
