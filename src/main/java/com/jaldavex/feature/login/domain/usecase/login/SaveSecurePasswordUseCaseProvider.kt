/*
 * Dagger factory for SaveSecurePasswordUseCase: create keeps the repository provider, and get
 * resolves it and passes the repository to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class SaveSecurePasswordUseCaseProvider(
    private val loginRepository: Provider<LoginRepository>,
) : Factory<SaveSecurePasswordUseCase> {

    /**
     * A new use case is built on every get; the repository is resolved only here.
     */
    override fun get(): SaveSecurePasswordUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): SaveSecurePasswordUseCaseProvider =
            SaveSecurePasswordUseCaseProvider(loginRepository)

        fun newInstance(loginRepository: LoginRepository): SaveSecurePasswordUseCase =
            SaveSecurePasswordUseCase(loginRepository)
    }
}
