/*
 * Builds ClearAuthenticationUseCase instances for Dagger: create wraps a repository Provider in a
 * factory, get asks that Provider for a repository and passes it to newInstance, and newInstance
 * constructs the use case directly from a repository.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class ClearAuthenticationUseCaseFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>
) : Factory<ClearAuthenticationUseCase> {
    /**
     * Nothing is cached here, so every get returns a new use case; whether the repository behind
     * it is shared is decided by the Provider.
     */
    override fun get(): ClearAuthenticationUseCase {
        return newInstance(
            authenticationRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>
        ): ClearAuthenticationUseCaseFactory {
            return ClearAuthenticationUseCaseFactory(
                authenticationRepository
            )
        }

        fun newInstance(authenticationRepository: AuthenticationRepository): ClearAuthenticationUseCase {
            return ClearAuthenticationUseCase(
                authenticationRepository
            )
        }
    }
}
