package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.user.SessionManager

class ObserveRegisterStateUseCaseFactory(
    private val registerManager: vq0.a_2<RegisterPresenter>,
    private val observeAuthenticationEventsUseCase: vq0.a_2<ObserveLoginUseCase>,
    private val userManager: vq0.a_2<SessionManager>,
    private val observeDigestStateUseCase: vq0.a_2<DigestFlowUseCase>
) : mo0.c_2<ObserveRegisterStateUseCase> {
    /**
     * All four dependencies are resolved on each call, so every get() returns a new use case.
     */
    override fun get() = createUseCase(
        registerManager.get(),
        observeAuthenticationEventsUseCase.get(),
        userManager.get(),
        observeDigestStateUseCase.get()
    )

    companion object {
        // Static entry point that only wraps the four providers; nothing is resolved until get()
        // is called.
        @Suppress("Unused")
        @JvmStatic
        @JvmName("create")
        fun create(
            registerManager: vq0.a_2<RegisterPresenter>,
            observeAuthenticationEventsUseCase: vq0.a_2<ObserveLoginUseCase>,
            userManager: vq0.a_2<SessionManager>,
            observeDigestStateUseCase: vq0.a_2<DigestFlowUseCase>
        ) = ObserveRegisterStateUseCaseFactory(registerManager, observeAuthenticationEventsUseCase, userManager, observeDigestStateUseCase)

        // Builds the use case from already resolved dependencies; get() goes through here.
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
