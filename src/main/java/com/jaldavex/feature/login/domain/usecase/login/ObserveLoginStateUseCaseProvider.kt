/*
 * Dagger factory that builds ObserveLoginStateUseCase from a provided LoginRepository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class ObserveLoginStateUseCaseProvider(
    private val loginRepository: Provider<LoginRepository>,
) : Factory<ObserveLoginStateUseCase> {

    /**
     * The repository provider is resolved again on each call, so every call returns a new use
     * case.
     */
    override fun get(): ObserveLoginStateUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): ObserveLoginStateUseCaseProvider =
            ObserveLoginStateUseCaseProvider(loginRepository)

        fun newInstance(loginRepository: LoginRepository): ObserveLoginStateUseCase =
            ObserveLoginStateUseCase(loginRepository)
    }
}
