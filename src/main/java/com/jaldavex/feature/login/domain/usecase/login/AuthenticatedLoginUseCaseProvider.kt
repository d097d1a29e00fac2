/*
 * Dagger factory for AuthenticatedLoginUseCase, holding one Provider per constructor dependency.
 * get resolves each provider and passes the three instances to newInstance, which calls the
 * constructor directly. The static create only wraps the three providers and resolves none of them
 * until get is called.
 */
package com.jaldavex.feature.login.domain.usecase.login

import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo
import com.jaldavex.core.authentication.domain.usecase.LoginUseCase
import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class AuthenticatedLoginUseCaseProvider(
    private val getAuthenticationLoginInfoUseCase: Provider<GetValidLoginInfo>,
    private val setLoginAuthenticationTokenUseCase: Provider<LoginUseCase>,
    private val loginRepository: Provider<LoginRepository>,
) : Factory<AuthenticatedLoginUseCase> {

    /**
     * Every call resolves all three providers again and builds a new use case, so whether
     * dependencies are shared depends on what each provider returns.
     */
    override fun get(): AuthenticatedLoginUseCase = newInstance(
        getAuthenticationLoginInfoUseCase.get(),
        setLoginAuthenticationTokenUseCase.get(),
        loginRepository.get(),
    )

    companion object {
        // @JvmStatic makes create a static method on the class for Java callers, while newInstance
        // stays reachable only through Companion there.
        @JvmStatic
        fun create(
            getAuthenticationLoginInfoUseCase: Provider<GetValidLoginInfo>,
            setLoginAuthenticationTokenUseCase: Provider<LoginUseCase>,
            loginRepository: Provider<LoginRepository>,
        ): AuthenticatedLoginUseCaseProvider = AuthenticatedLoginUseCaseProvider(
            getAuthenticationLoginInfoUseCase,
            setLoginAuthenticationTokenUseCase,
            loginRepository,
        )

        // Takes resolved dependencies instead of providers and passes them to the constructor in
        // the same order.
        fun newInstance(
            getAuthenticationLoginInfoUseCase: GetValidLoginInfo,
            setLoginAuthenticationTokenUseCase: LoginUseCase,
            loginRepository: LoginRepository,
        ): AuthenticatedLoginUseCase = AuthenticatedLoginUseCase(
            getAuthenticationLoginInfoUseCase,
            setLoginAuthenticationTokenUseCase,
            loginRepository,
        )
    }
}
