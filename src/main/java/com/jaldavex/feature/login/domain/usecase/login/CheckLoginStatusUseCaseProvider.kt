/*
 * Dagger factory that builds CheckLoginStatusUseCase from a provided LoginRepository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class CheckLoginStatusUseCaseProvider(
    private val loginRepository: Provider<LoginRepository>,
) : Factory<CheckLoginStatusUseCase> {

    /**
     * The repository provider is resolved again on each call, so every call returns a new use
     * case.
     */
    override fun get(): CheckLoginStatusUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): CheckLoginStatusUseCaseProvider =
            CheckLoginStatusUseCaseProvider(loginRepository)

        fun newInstance(loginRepository: LoginRepository): CheckLoginStatusUseCase =
            CheckLoginStatusUseCase(loginRepository)
    }
}
