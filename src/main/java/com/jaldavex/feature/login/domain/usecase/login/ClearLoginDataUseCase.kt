/*
 * clear calls clearLoginStats and returns Unit, discarding any repository result.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ClearLoginDataUseCase(
    private val loginRepository: LoginRepository,
) {

    suspend fun clear() {
        loginRepository.clearLoginStats()
    }
}
