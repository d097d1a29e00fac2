/*
 * Dagger factory that builds RefreshTokenUseCase from a provided LoginRepository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class RefreshTokenUseCaseProvider(
    private val loginRepository: Provider<LoginRepository>,
) : Factory<RefreshTokenUseCase> {

    /**
     * The repository provider is resolved again on each call, so every call returns a new use
     * case.
     */
    override fun get(): RefreshTokenUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): RefreshTokenUseCaseProvider =
            RefreshTokenUseCaseProvider(loginRepository)

        fun newInstance(loginRepository: LoginRepository): RefreshTokenUseCase =
            RefreshTokenUseCase(loginRepository)
    }
}
