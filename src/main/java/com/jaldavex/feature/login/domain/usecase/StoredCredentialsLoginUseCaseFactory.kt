/*
 * Dagger factory for StoredCredentialsLoginUseCase, built like the other factories: get() resolves
 * the LoginRepository provider and passes the repository to newInstance.
 */
package com.jaldavex.feature.login.domain.usecase

import repository.LoginRepository
import dagger.internal.Factory
import javax.inject.Provider

class StoredCredentialsLoginUseCaseFactory(
    private val loginRepository: Provider<LoginRepository>
) : Factory<StoredCredentialsLoginUseCase> {
    /**
     * The provider is read on each call, so every get() yields a new use case.
     */
    override fun get(): StoredCredentialsLoginUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): StoredCredentialsLoginUseCaseFactory =
            StoredCredentialsLoginUseCaseFactory(loginRepository)

        fun newInstance(loginRepository: LoginRepository): StoredCredentialsLoginUseCase =
            StoredCredentialsLoginUseCase(loginRepository)
    }
}
