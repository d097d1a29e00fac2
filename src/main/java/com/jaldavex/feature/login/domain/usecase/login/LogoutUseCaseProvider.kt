/*
 * Dagger factory for LogoutUseCase, whose invoke calls requestLogin on the repository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class LogoutUseCaseProvider(
    private val loginRepository: Provider<LoginRepository>,
) : Factory<LogoutUseCase> {

    /**
     * Each call resolves the provider and returns a new use case.
     */
    override fun get(): LogoutUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): LogoutUseCaseProvider =
            LogoutUseCaseProvider(loginRepository)

        fun newInstance(loginRepository: LoginRepository): LogoutUseCase =
            LogoutUseCase(loginRepository)
    }
}
