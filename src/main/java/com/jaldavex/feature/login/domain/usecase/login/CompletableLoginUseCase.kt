/*
 * Exposes the repository's loginRequests, read again on every access through the getter.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class CompletableLoginUseCase(private val loginRepository: LoginRepository) {

    val loginCompletable
        get() = loginRepository.loginRequests
}
