/*
 * Dagger factory that builds an ObserveRegisterStateUseCase from four providers. get() resolves
 * all of them at call time and passes the instances to createUseCase in constructor order. The
 * static create method is the entry point for getting the factory.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.user.SessionManager

class ObserveRegisterStateUseCaseFactory(
    private val registerManager: javax.inject.Provider<RegisterPresenter>,
    private val observeAuthenticationEventsUseCase: javax.inject.Provider<ObserveLoginUseCase>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val observeDigestStateUseCase: javax.inject.Provider<DigestFlowUseCase>
) : dagger.internal.Factory<ObserveRegisterStateUseCase> {
    /**
     * Nothing is cached here. Every get() resolves the four providers again and constructs a new
     * use case.
     */
    override fun get() = createUseCase(
        registerManager.get(),
        observeAuthenticationEventsUseCase.get(),
        userManager.get(),
        observeDigestStateUseCase.get()
    )

    /**
     * Only create is exposed to Java as a static method, named create. createUseCase is reached
     * through the companion.
     */
    companion object {
        @Suppress("Unused")
        @JvmStatic
        @JvmName("create")
        fun create(
            registerManager: javax.inject.Provider<RegisterPresenter>,
            observeAuthenticationEventsUseCase: javax.inject.Provider<ObserveLoginUseCase>,
            userManager: javax.inject.Provider<SessionManager>,
            observeDigestStateUseCase: javax.inject.Provider<DigestFlowUseCase>
        ) = ObserveRegisterStateUseCaseFactory(registerManager, observeAuthenticationEventsUseCase, userManager, observeDigestStateUseCase)

        // This is the construction path for callers that already hold the dependencies. Its
        // argument order mirrors the use case constructor.
        fun createUseCase(
            registerManager: RegisterPresenter,
            observeAuthenticationEventsUseCase: ObserveLoginUseCase,
            userManager: SessionManager,
            observeDigestStateUseCase: DigestFlowUseCase
        ): ObserveRegisterStateUseCase = ObserveRegisterStateUseCase(
            registerManager, observeAuthenticationEventsUseCase, userManager, observeDigestStateUseCase
        )
    }
}
