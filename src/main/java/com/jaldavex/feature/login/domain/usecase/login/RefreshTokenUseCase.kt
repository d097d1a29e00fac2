/*
 * refreshToken forwards to the repository's getLoginHistory and returns its result unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class RefreshTokenUseCase(
    private val loginRepository: LoginRepository,
) {

    suspend fun refreshToken() = loginRepository.getLoginHistory()
}
