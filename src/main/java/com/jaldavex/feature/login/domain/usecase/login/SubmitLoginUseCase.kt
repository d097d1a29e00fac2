/*
 * Records a login by asking LoginRepository to save a timestamp for the given user id.
 */
package com.jaldavex.feature.login.domain.usecase.login

import javax.inject.Inject
import repository.LoginRepository

class SubmitLoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend fun submitLogin(userId: Long) {
        loginRepository.saveLoginTimestamp(userId)
    }
}
