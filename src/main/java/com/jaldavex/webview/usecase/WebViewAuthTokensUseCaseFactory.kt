/*
 * Dagger-style factory for WebViewAuthTokensUseCase. It holds one Provider per constructor
 * dependency, and get pulls a value from every provider and passes them to newInstance in
 * constructor order. create only wraps providers into a factory, while newInstance builds the use
 * case from ready values without any provider.
 */
package com.jaldavex.webview.usecase

import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.user.SessionManager
import com.jaldavex.user.token.SingleUseTokenUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class WebViewAuthTokensUseCaseFactory(
  private val userManager: Provider<SessionManager>,
  private val getRefreshTokenUseCase: Provider<GetRefreshToken>,
  private val getSingleUseTokenUseCase: Provider<SingleUseTokenUseCase>,
  private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<WebViewAuthTokensUseCase> {
    /**
     * Providers are queried on every call, so each get returns a new use case; whether the
     * dependencies are shared depends on the providers.
     */
    override fun get(): WebViewAuthTokensUseCase = newInstance(
            userManager.get(),
            getRefreshTokenUseCase.get(),
            getSingleUseTokenUseCase.get(),
            defaultDispatcher.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method to Java; newInstance lacks it and is
        // reached through Companion there.
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            getRefreshTokenUseCase: Provider<GetRefreshToken>,
            getSingleUseTokenUseCase: Provider<SingleUseTokenUseCase>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): WebViewAuthTokensUseCaseFactory {
            return WebViewAuthTokensUseCaseFactory(userManager, getRefreshTokenUseCase, getSingleUseTokenUseCase, defaultDispatcher)
        }

        fun newInstance(
            userManager: SessionManager,
            getRefreshTokenUseCase: GetRefreshToken,
            getSingleUseTokenUseCase: SingleUseTokenUseCase,
            defaultDispatcher: CoroutineDispatcher,
        ): WebViewAuthTokensUseCase {
            return WebViewAuthTokensUseCase(userManager, getRefreshTokenUseCase, getSingleUseTokenUseCase, defaultDispatcher)
        }
    }
}
