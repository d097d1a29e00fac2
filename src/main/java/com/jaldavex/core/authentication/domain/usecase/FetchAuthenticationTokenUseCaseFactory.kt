/*
 * Supplies FetchAuthenticationTokenUseCase to Dagger in three steps: create stores a Provider of
 * the repository, get resolves that Provider and hands the result to newInstance, and newInstance
 * wraps the repository in the use case.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class FetchAuthenticationTokenUseCaseFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>
) : Factory<FetchAuthenticationTokenUseCase> {
    /**
     * The Provider is queried on each call and the result is not kept, so each get builds a
     * separate use case instance.
     */
    override fun get(): FetchAuthenticationTokenUseCase {
        return newInstance(
            authenticationRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>
        ): FetchAuthenticationTokenUseCaseFactory {
            return FetchAuthenticationTokenUseCaseFactory(
                authenticationRepository
            )
        }

        fun newInstance(authenticationRepository: AuthenticationRepository): FetchAuthenticationTokenUseCase {
            return FetchAuthenticationTokenUseCase(
                authenticationRepository
            )
        }
    }
}
