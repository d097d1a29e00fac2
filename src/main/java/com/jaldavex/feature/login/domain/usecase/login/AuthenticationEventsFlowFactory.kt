/*
 * Builds ObserveLoginValidatedInfoUseCase for Dagger. create wraps a provider of
 * ObserveLoginUseCase, and each get takes a dependency from that provider and hands it to
 * newInstance, which calls the constructor directly.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider

class AuthenticationEventsFlowFactory(
    private val observeAuthenticationEventsUseCaseProvider: Provider<ObserveLoginUseCase>
) : Factory<ObserveLoginValidatedInfoUseCase> {

    override fun get(): ObserveLoginValidatedInfoUseCase {
        // Nothing is cached here, so every get call builds a new use case; whether the dependency
        // is shared is up to the provider.
        return newInstance(observeAuthenticationEventsUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            observeAuthenticationEventsUseCaseProvider: Provider<ObserveLoginUseCase>
        ): AuthenticationEventsFlowFactory {
            return AuthenticationEventsFlowFactory(observeAuthenticationEventsUseCaseProvider)
        }

        fun newInstance(
            observeAuthenticationEventsUseCase: ObserveLoginUseCase
        ): ObserveLoginValidatedInfoUseCase {
            return ObserveLoginValidatedInfoUseCase(observeAuthenticationEventsUseCase)
        }
    }
}
