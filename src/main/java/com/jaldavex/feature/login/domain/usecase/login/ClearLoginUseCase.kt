/*
 * Clears the stored login history through the LoginRepository whenever invoked.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ClearLoginUseCase(private val loginRepository: LoginRepository) {
    suspend operator fun invoke() {
        loginRepository.clearLoginHistory()
    }
}
