/*
 * Dagger factory for SubmitLoginUseCase: create stores the LoginRepository provider, and get
 * resolves it and builds the use case through newInstance, so construction of the factory itself
 * resolves nothing.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class SubmitLoginUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : Factory<SubmitLoginUseCase> {

    /**
     * Each call returns a new SubmitLoginUseCase built around the repository the provider returns
     * now.
     */
    override fun get(): SubmitLoginUseCase {
        return newInstance(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>): SubmitLoginUseCaseFactory {
            return SubmitLoginUseCaseFactory(loginRepositoryProvider)
        }

        fun newInstance(loginRepository: LoginRepository): SubmitLoginUseCase {
            return SubmitLoginUseCase(loginRepository)
        }
    }
}
