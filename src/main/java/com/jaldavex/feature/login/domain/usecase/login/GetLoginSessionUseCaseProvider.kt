/*
 * Dagger factory that builds GetLoginSessionUseCase from a provided LoginRepository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class GetLoginSessionUseCaseProvider(
    private val loginRepository: Provider<LoginRepository>,
) : Factory<GetLoginSessionUseCase> {

    /**
     * The repository provider is resolved again on each call, so every call returns a new use
     * case.
     */
    override fun get(): GetLoginSessionUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): GetLoginSessionUseCaseProvider =
            GetLoginSessionUseCaseProvider(loginRepository)

        fun newInstance(loginRepository: LoginRepository): GetLoginSessionUseCase =
            GetLoginSessionUseCase(loginRepository)
    }
}
