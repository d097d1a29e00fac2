/*
 * Builds SessionManager for Dagger: each get resolves both providers and constructs a new manager
 * with its own scope and relays. Two get calls therefore yield managers whose session state is
 * separate.
 */
package com.jaldavex.user

import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SessionManagerFactory(
    private val resetAuthenticatedTokenUseCase: javax.inject.Provider<ClearAuthenticationUseCase>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
) : dagger.internal.Factory<SessionManager> {
    override fun get(): SessionManager {
        return newInstance(resetAuthenticatedTokenUseCase.get(), defaultDispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(
            resetAuthenticatedTokenUseCase: javax.inject.Provider<ClearAuthenticationUseCase>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
        ): SessionManagerFactory {
            return SessionManagerFactory(resetAuthenticatedTokenUseCase, defaultDispatcher)
        }

        /**
         * Builds straight from resolved dependencies, skipping the providers.
         */
        fun newInstance(
            resetAuthenticatedTokenUseCase: ClearAuthenticationUseCase,
            defaultDispatcher: CoroutineDispatcher,
        ): SessionManager {
            return SessionManager(resetAuthenticatedTokenUseCase, defaultDispatcher)
        }
    }
}
