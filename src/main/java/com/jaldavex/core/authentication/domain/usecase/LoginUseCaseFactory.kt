/*
 * Builds LoginUseCase instances for Dagger. get() reads an AuthenticationRepository from the held
 * Provider at call time and passes it to newInstance, so each get() call yields a new use case.
 * create wraps a Provider in this factory, while newInstance skips the Provider and builds
 * directly from a repository already in hand.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

public class LoginUseCaseFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>,
) : Factory<com.jaldavex.core.authentication.domain.usecase.LoginUseCase> {
    override fun get(): com.jaldavex.core.authentication.domain.usecase.LoginUseCase =
        newInstance(authenticationRepository.get())

    public companion object {

        @JvmStatic
        public fun create(authenticationRepository: Provider<AuthenticationRepository>):
                com.jaldavex.core.authentication.domain.usecase.LoginUseCaseFactory =
            com.jaldavex.core.authentication.domain.usecase.LoginUseCaseFactory(authenticationRepository)

        public fun newInstance(authenticationRepository: AuthenticationRepository):
                com.jaldavex.core.authentication.domain.usecase.LoginUseCase =
            com.jaldavex.core.authentication.domain.usecase.LoginUseCase(authenticationRepository)
    }
}
