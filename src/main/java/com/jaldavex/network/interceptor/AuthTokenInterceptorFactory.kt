/*
 * Builds AuthTokenInterceptor instances for Dagger from three javax.inject Providers. get()
 * resolves each provider on every call and passes the values to newInstance, so each call yields a
 * new interceptor built from what the providers return at that moment. create only wraps the
 * providers and resolves nothing.
 */
package com.jaldavex.network.interceptor

import com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

class AuthTokenInterceptorFactory(
    private val observeAccessTokenUseCase: Provider<ObserveAccessTokenUseCase>,
    private val refreshAccessTokenUseCase: Provider<FetchAuthenticationTokenUseCase>,
    private val dispatcherIO: Provider<CoroutineDispatcher>,
) : Factory<AuthTokenInterceptor> {

    /**
     * Providers are read in argument order, and none of the results are cached between calls.
     */
    override fun get(): AuthTokenInterceptor {
        return newInstance(
            observeAccessTokenUseCase = observeAccessTokenUseCase.get(),
            refreshAccessTokenUseCase = refreshAccessTokenUseCase.get(),
            dispatcherIO = dispatcherIO.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            observeAccessTokenUseCase: Provider<ObserveAccessTokenUseCase>,
            refreshAccessTokenUseCase: Provider<FetchAuthenticationTokenUseCase>,
            dispatcherIO: Provider<CoroutineDispatcher>,
        ): AuthTokenInterceptorFactory {
            return AuthTokenInterceptorFactory(
                observeAccessTokenUseCase = observeAccessTokenUseCase,
                refreshAccessTokenUseCase = refreshAccessTokenUseCase,
                dispatcherIO = dispatcherIO,
            )
        }

        fun newInstance(
            observeAccessTokenUseCase: ObserveAccessTokenUseCase,
            refreshAccessTokenUseCase: FetchAuthenticationTokenUseCase,
            dispatcherIO: CoroutineDispatcher,
        ): AuthTokenInterceptor {
            return AuthTokenInterceptor(
                observeAccessTokenUseCase = observeAccessTokenUseCase,
                refreshAccessTokenUseCase = refreshAccessTokenUseCase,
                dispatcherIO = dispatcherIO,
            )
        }
    }
}
