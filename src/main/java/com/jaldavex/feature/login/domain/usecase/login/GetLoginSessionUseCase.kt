/*
 * getSession forwards to the repository's getLoginStats and returns its result unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class GetLoginSessionUseCase(
    private val loginRepository: LoginRepository,
) {

    suspend fun getSession() = loginRepository.getLoginStats()
}
