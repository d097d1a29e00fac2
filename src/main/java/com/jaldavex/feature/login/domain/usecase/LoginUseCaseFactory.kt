/*
 * Dagger factory for LoginUseCase. Each instance holds four providers, and every get() resolves
 * each of them and passes the results to newInstance, which calls the LoginUseCase constructor.
 * create wraps a set of providers in a new factory. newInstance serves callers that already hold
 * the four dependencies and need no providers.
 */
package com.jaldavex.feature.login.domain.usecase

import repository.LoginRepository
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase as ResetAuthenticatedTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase as SetLoginAuthenticationTokenUseCase
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class LoginUseCaseFactory(
    private val loginRepository: Provider<LoginRepository>,
    private val userManager: Provider<SessionManager>,
    private val setLoginAuthenticationTokenUseCase: Provider<SetLoginAuthenticationTokenUseCase>,
    private val resetAuthenticatedTokenUseCase: Provider<ResetAuthenticatedTokenUseCase>
) : Factory<LoginUseCase> {
    /**
     * The providers are resolved on every call, so each get() constructs a new LoginUseCase, and
     * the argument order must match the LoginUseCase constructor.
     */
    override fun get(): LoginUseCase = newInstance(
        loginRepository.get(), userManager.get(),
        setLoginAuthenticationTokenUseCase.get(),
        resetAuthenticatedTokenUseCase.get()
    )

    companion object {
        // @JvmStatic makes create callable from Java as a static method on LoginUseCaseFactory, as
        // well as through the companion object.
        @JvmStatic
        fun create(
            loginRepository: Provider<LoginRepository>,
            userManager: Provider<SessionManager>,
            setLoginAuthenticationTokenUseCase: Provider<SetLoginAuthenticationTokenUseCase>,
            resetAuthenticatedTokenUseCase: Provider<ResetAuthenticatedTokenUseCase>
        ): LoginUseCaseFactory = LoginUseCaseFactory(
            loginRepository,
            userManager,
            setLoginAuthenticationTokenUseCase,
            resetAuthenticatedTokenUseCase
        )

        fun newInstance(
            loginRepository: LoginRepository,
            userManager: SessionManager,
            setLoginAuthenticationTokenUseCase: SetLoginAuthenticationTokenUseCase,
            resetAuthenticatedTokenUseCase: ResetAuthenticatedTokenUseCase
        ): LoginUseCase = LoginUseCase(
            loginRepository,
            userManager,
            setLoginAuthenticationTokenUseCase,
            resetAuthenticatedTokenUseCase
        )
    }
}
