/*
 * Supplies AuthInterceptor instances for injection: get() resolves the use-case provider and
 * builds the interceptor through createInterceptor, while the Factory companion offers create() to
 * wrap a provider and createInterceptor() to build one directly from a resolved use case.
 */
package com.jaldavex.grpc.interceptor

import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import javax.inject.Provider

public class AuthInterceptorProvider(private val observeAccessTokenUseCase: Provider<ObserveAccessTokenUseCase>) :
    Provider<AuthInterceptor> {

    /**
     * Builds a new interceptor on every call, from whatever the wrapped provider returns at that
     * moment.
     */
    override fun get(): AuthInterceptor = createInterceptor(observeAccessTokenUseCase.get())

    public companion object Factory {
        @JvmStatic
        public fun create(
            observeAccessTokenUseCase: Provider<ObserveAccessTokenUseCase>,
        ): AuthInterceptorProvider {
            return AuthInterceptorProvider(observeAccessTokenUseCase)
        }

        public fun createInterceptor(
            observeAccessTokenUseCase: ObserveAccessTokenUseCase,
        ): AuthInterceptor {
            return AuthInterceptor(
                observeAccessTokenUseCase = observeAccessTokenUseCase,
            )
        }
    }
}
