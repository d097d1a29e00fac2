/*
 * Lets Dagger build SaveLoginInfoUseCase: create keeps a repository Provider, get resolves it and
 * delegates to newInstance, and newInstance constructs the use case from a concrete repository.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class SaveLoginInfoUseCaseFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>
) : Factory<SaveLoginInfoUseCase> {
    /**
     * A new use case comes back from each call, because the factory caches nothing itself.
     */
    override fun get(): SaveLoginInfoUseCase {
        return newInstance(
            authenticationRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>
        ): SaveLoginInfoUseCaseFactory {
            return SaveLoginInfoUseCaseFactory(
                authenticationRepository
            )
        }

        fun newInstance(authenticationRepository: AuthenticationRepository): SaveLoginInfoUseCase {
            return SaveLoginInfoUseCase(
                authenticationRepository
            )
        }
    }
}
