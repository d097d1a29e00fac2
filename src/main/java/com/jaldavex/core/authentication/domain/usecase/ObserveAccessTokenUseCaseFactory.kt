/*
 * Creates ObserveAccessTokenUseCase objects for Dagger: create keeps the repository Provider, get
 * resolves it, and newInstance builds the use case from a concrete repository.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class ObserveAccessTokenUseCaseFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>
) : Factory<ObserveAccessTokenUseCase> {
    /**
     * Each get fetches the repository from the Provider again and returns a new use case, since
     * the factory stores no instance.
     */
    override fun get(): ObserveAccessTokenUseCase {
        return newInstance(
            authenticationRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>
        ): ObserveAccessTokenUseCaseFactory {
            return ObserveAccessTokenUseCaseFactory(
                authenticationRepository
            )
        }

        fun newInstance(authenticationRepository: AuthenticationRepository): ObserveAccessTokenUseCase {
            return ObserveAccessTokenUseCase(
                authenticationRepository
            )
        }
    }
}
