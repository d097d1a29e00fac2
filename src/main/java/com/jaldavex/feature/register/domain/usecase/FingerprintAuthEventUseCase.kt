package com.jaldavex.feature.register.domain.usecase

import app.login.failure.AuthenticationEvent
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class FingerprintAuthEventUseCase(
    private val biometricManager: BiometricAuthManager,
    private val fingerprintManager: FingerprintUseCase,
    private val observeAuthenticationEventsUseCase: ObserveLoginUseCase
) {

    /**
     * Suspends until the login event flow completes. Only a login (LoggedIn) marks onboarding
     * handled, and other events are ignored.
     */
    suspend fun handleAuthenticationEvents() {
        observeAuthenticationEventsUseCase.observe()
            .filterIfBioInactive()
            .onEach { authEvent ->
                when (authEvent) {
                    is AuthenticationEvent.LoggedIn -> fingerprintManager.onboardingHandled()
                    else -> {}
                }
            }.collect()
    }

    // Events only pass through while biometrics are not available.
    private fun Flow<AuthenticationEvent>.filterIfBioInactive(): Flow<AuthenticationEvent> {
        // isAvailable is read again for each event, so a change in availability applies from the
        // next event.
        return this.filter { !biometricManager.isAvailable() }
    }
}
