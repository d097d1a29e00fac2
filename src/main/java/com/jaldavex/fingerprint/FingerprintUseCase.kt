/*
 * Decides when to offer fingerprint login and onboarding by combining device availability, the
 * stored activation flag and saved credentials. Onboarding progress goes out through a relay.
 * Whenever the session reports false, the relay resets to not-handled and the one-time upgrade
 * flag is cleared.
 */
package com.jaldavex.fingerprint

import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import app.extensions.ignore
import io.reactivex.Observable

class FingerprintUseCase(
    private val userRepository: CredentialsStorage,
    private val fingerprintPreferences: FingerprintPreferences,
    private val biometricManager: BiometricAuthManager,
    userManager: SessionManager
) {
    private val isBiometricAvailable: Boolean get() = biometricManager.isAvailable()

    sealed interface OnboardingState {
        data object OnboardingHandled : OnboardingState
        data object OnboardingNotHandled : OnboardingState

        data object OnboardingToHandle : OnboardingState
    }

    companion object {
        /**
         * Lives in the companion, so every instance in the process shares this flag.
         */
        private var onboardingToShow = false
    }


    private val handledRelay = BehaviorRelay.createDefault<OnboardingState>(
        OnboardingState.OnboardingNotHandled
    )
    /**
     * New subscribers get the latest state, which starts at OnboardingNotHandled, and repeated
     * identical states are dropped.
     */
    val handledState: Observable<OnboardingState> = handledRelay.distinctUntilChanged()

    private var onboardingRequired: Boolean = false

    init {
        userManager.observeSessionChanges()
            .filter { it.not() }
            .subscribe {
                onboardingToShow = false
                handledRelay.accept(OnboardingState.OnboardingNotHandled)
            }
            .ignore()
    }

    /**
     * All three conditions must hold and are checked in order, so a false activation flag skips
     * both credential lookups.
     */
    suspend fun enableFingerprintIfEligible(): Boolean =
        fingerprintPreferences.getFingerprintActivatedStatus() &&
            userRepository.hasStoredLogin() &&
            userRepository.hasStoredPassword()

    suspend fun clearFingerprintData() {
        userRepository.clearPassword()
        fingerprintPreferences.clearFingerprintActivatedStatus()
    }

    suspend fun setFingerprintActivatedStatus() {
        fingerprintPreferences.setFingerprintActivatedStatus()
    }

    suspend fun shouldProposeFingerprintOnBoarding(): Boolean {
        return if (isBiometricAvailable) enableFingerprintIfEligible() else false
    }

    // Proposed at most once until a session change resets the flag
    suspend fun shouldProposeFingerprintUpgradeOnBoarding(): Boolean {
        val shouldPropose = isBiometricAvailable &&
            !enableFingerprintIfEligible() &&
            !onboardingToShow &&
            onboardingRequired
        // The flag is set even when shouldPropose is false, so the first call uses up the chance.
        if (!onboardingToShow) {
            onboardingToShow = true
        }
        return shouldPropose
    }

    fun onboardingHandled() {
        handledRelay.accept(OnboardingState.OnboardingHandled)
    }

    fun onboardingShown() {
        handledRelay.accept(OnboardingState.OnboardingToHandle)
    }

    fun setOnboardingRequired(required: Boolean) {
        onboardingRequired = required
    }
}
