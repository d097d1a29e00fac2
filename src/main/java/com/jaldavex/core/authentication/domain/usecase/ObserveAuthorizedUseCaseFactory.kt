/*
 * Builds ObserveAuthorizedUseCase for Dagger: create stores a repository Provider, get resolves it
 * and calls newInstance, and newInstance constructs the use case around that repository.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class ObserveAuthorizedUseCaseFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>
) : Factory<ObserveAuthorizedUseCase> {
    /**
     * No instance is held by the factory, so each call yields a new use case built from whatever
     * the Provider returns.
     */
    override fun get(): ObserveAuthorizedUseCase {
        return newInstance(
            authenticationRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>
        ): ObserveAuthorizedUseCaseFactory {
            return ObserveAuthorizedUseCaseFactory(
                authenticationRepository
            )
        }

        fun newInstance(authenticationRepository: AuthenticationRepository): ObserveAuthorizedUseCase {
            return ObserveAuthorizedUseCase(
                authenticationRepository
            )
        }
    }
}
