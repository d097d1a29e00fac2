/*
 * Provides ObserveAuthenticationUseCase to Dagger from two Providers, one for the authorization
 * use case and one for the access-token use case, which create stores and get resolves before
 * passing both results to newInstance.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider

class ObserveAuthenticationUseCaseFactory(
    private val observeAuthorizedUseCase: Provider<ObserveAuthorizedUseCase>,
    private val observeAccessTokenUseCase: Provider<ObserveAccessTokenUseCase>
) : Factory<ObserveAuthenticationUseCase> {
    /**
     * Both Providers are queried on every call, authorization first and then access token, and a
     * fresh use case is built from them; nothing is reused between calls by this factory.
     */
    override fun get(): ObserveAuthenticationUseCase {
        return newInstance(
            observeAuthorizedUseCase.get(),
            observeAccessTokenUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            observeAuthorizedUseCase: Provider<ObserveAuthorizedUseCase>,
            observeAccessTokenUseCase: Provider<ObserveAccessTokenUseCase>
        ): ObserveAuthenticationUseCaseFactory {
            return ObserveAuthenticationUseCaseFactory(
                observeAuthorizedUseCase,
                observeAccessTokenUseCase
            )
        }

        /**
         * The argument order here matches the ObserveAuthenticationUseCase constructor.
         */
        fun newInstance(
            observeAuthorizedUseCase: ObserveAuthorizedUseCase,
            observeAccessTokenUseCase: ObserveAccessTokenUseCase
        ): ObserveAuthenticationUseCase {
            return ObserveAuthenticationUseCase(
                observeAuthorizedUseCase,
                observeAccessTokenUseCase
            )
        }
    }
}
