/*
 * Drives the registration confirmation screen. On each resume it shows the bottom sheet and
 * subscribes to biometric status, the post-register login outcome and onboarding-handled signals,
 * all registered with the pause lifecycle. The login outcome and the user's sheet dismissal can
 * arrive in either order, and userActionReceived and fingerprintState record which one has
 * arrived. On dismissal it either emits an effect that shows fingerprint onboarding or navigates
 * to digest, deposit or login. An ENROLLED biometric status saves the fingerprint flag and
 * password, and the Callbacks hooks either request enrollment or close onboarding.
 */
package com.jaldavex.feature.register.ui.outro

import app.account.AuthStep
import analytics.registration.RegistrationAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.feature.register.domain.usecase.BiometricPromptUseCase
import com.jaldavex.feature.register.domain.usecase.FingerprintAuthEventUseCase
import com.jaldavex.feature.register.domain.usecase.ObserveRegisterStateUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.user.CredentialsStorage
import kotlinx.coroutines.launch
import app.fingerprint.onboarding.Callbacks

class RegisterOutroViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val biometricManager: BiometricAuthManager,
    private val userRepository: CredentialsStorage,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val fingerprintPreferences: FingerprintPreferences,
    private val getPostRegisterLoginOutcomeUseCase: ObserveRegisterStateUseCase,
    private val skipFingerprintOnboardingWhenNeededUseCase: FingerprintAuthEventUseCase,
    private val observeFingerprintOnboardingToHandleUseCase: BiometricPromptUseCase,
    private val fingerprintManager: FingerprintUseCase,
) : LifecycleHookViewModel<RegisterOutroViewState, OutroEffect>(appContext, RegisterOutroViewState(), savedStateHandle), Callbacks {

    /**
     * This is read once at construction, and the !! throws if the saved state has no
     * "userPassword" entry, so the creator must always supply it.
     */
    private val userPassword = savedStateHandle.get<String>("userPassword")!!
    /**
     * This is set on bottom-sheet dismissal and never reset here. Once it is true, a login outcome
     * that arrives later navigates at once instead of only hiding the loading.
     */
    private var userActionReceived = false
    /**
     * This holds the latest post-register login outcome. It stays null until observeState
     * succeeds, and navigateFromFingerprintState treats null like LoginNeeded.
     */
    private var fingerprintState: AuthStep? = null

    /**
     * Everything started here is registered through addPauseDisposable or trackPauseJob, which
     * ties it to the pause side of the lifecycle hooks. This method runs on every resume, so the
     * analytics event and all subscriptions happen again each time.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/RegistrationConfirmation")
        // showProgress sets showBottomSheet to true; isLoading is cleared later by the outcome and
        // onboarding callbacks.
        updateState { it.showProgress() }
        biometricManager
            .stateSnapshot
            .subscribe(::onBiometricResult)
            .addPauseDisposable()

        // Keep the post-register login outcome so navigation can follow the user action.
        getPostRegisterLoginOutcomeUseCase.observeState().doOnSuccess(::onFingerprintStateReceived).subscribe().addPauseDisposable()

        // The authentication-event handling runs as a coroutine in viewModelScope, and its Job is
        // tracked with the pause jobs.
        viewModelScope.launch { skipFingerprintOnboardingWhenNeededUseCase.handleAuthenticationEvents() }.trackPauseJob()
        observeFingerprintOnboardingToHandleUseCase
            .observe()
            .doOnNext(::onOnboardingHandled)
            .subscribe()
            .addPauseDisposable()
    }

    /**
     * Marks the fingerprint onboarding as handled.
     */
    private fun stopFingerprintListening() {
        fingerprintManager.onboardingHandled()
    }

    /**
     * Only ENROLLED saves credentials. The cancel, lockout and authenticated statuses just mark
     * onboarding handled, and FAILURE or a null snapshot changes nothing.
     */
    private fun onBiometricResult(biometricStatus: BiometricAuthManager.BiometricStatus?) {
        when (biometricStatus) {
            BiometricAuthManager.BiometricStatus.ENROLLED -> {
                launchFingerprintSetup()
            }

            BiometricAuthManager.BiometricStatus.CANCELLED_ENROLLMENT,
            BiometricAuthManager.BiometricStatus.LOCKOUT,
            BiometricAuthManager.BiometricStatus.AUTHENTICATED,
            BiometricAuthManager.BiometricStatus.CANCELLED_AUTHENTICATION,
            -> {
                stopFingerprintListening()
            }

            BiometricAuthManager.BiometricStatus.FAILURE,
            null,
            -> { /* nothing to do */ }
        }
    }

    /**
     * These are the Callbacks hooks: success emits ShowFingerprintEnrollment for the UI, while
     * error marks onboarding handled just as a cancelled enrollment does.
     */
    override fun onSuccess() {
        emitEffect(OutroEffect.ShowFingerprintEnrollment.INSTANCE)
    }

    override fun onError() {
        fingerprintManager.onboardingHandled()
    }

    /**
     * Stores the post-register login outcome. If a user action already arrived,
     * routes directly; otherwise just hides the loading and waits for the user action.
     */
    private fun onFingerprintStateReceived(authState: AuthStep) {
        fingerprintState = authState
        // For example, if the user dismissed the sheet first, userActionReceived is true and
        // fingerprintState was null; when Success arrives here, it navigates to deposit straight
        // away.
        if (userActionReceived) {
            navigateFromFingerprintState()
            return
        }
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Collects the onboarding-handled signal and hides the loading.
     */
    private fun onOnboardingHandled(@Suppress("UNUSED_PARAMETER") handled: Unit) {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Saves the fingerprint flag and, when present, the user's password, then marks the
     * fingerprint onboarding as handled.
     */
    private fun launchFingerprintSetup() {
        viewModelScope
            .launch {
                fingerprintPreferences.setFingerprintActivatedStatus()
                // A blank password is not stored, but the fingerprint flag is set either way.
                if (userPassword.isNotBlank()) {
                    userRepository.savePassword(userPassword)
                }
                // This runs after both save calls in the same coroutine, so onboarding is marked
                // handled only once they have returned.
                fingerprintManager.onboardingHandled()
            }.trackPauseJob()
    }

    fun handleAction(action: OutroEvent) {
        when (action) {
            is OutroEvent.OnNextButtonClicked -> updateState { it.hideProgress() }
            is OutroEvent.OnBottomSheetDismissed -> {
                // The flag is set before routing so that a login outcome arriving afterwards
                // triggers navigation by itself.
                userActionReceived = true
                routeFingerprintOnboarding()
            }
        }
    }

    /**
     * Shows the fingerprint onboarding sheet if biometrics are available and the auth flow
     * hasn't already ended in "go to login". Otherwise finalizes navigation immediately.
     */
    private fun routeFingerprintOnboarding() {
        // For example, with biometrics available and fingerprintState still null, onboarding is
        // shown. With a LoginNeeded outcome, onboarding is skipped and the user is sent to login.
        if (biometricManager.isAvailable() && fingerprintState !is AuthStep.LoginNeeded) {
            emitEffect(OutroEffect.ShowFingerprintOnboarding.INSTANCE)
        } else {
            navigateFromFingerprintState()
        }
    }

    /**
     * Emits the navigation effect matching [fingerprintState].
     */
    private fun navigateFromFingerprintState() {
        // A null outcome emits NavigateToLogin, the same as LoginNeeded.
        when (fingerprintState) {
            is AuthStep.DigestNeeded -> emitEffect(OutroEffect.NavigateToDigest.INSTANCE)
            is AuthStep.Success -> emitEffect(OutroEffect.NavigateToDeposit.INSTANCE)
            is AuthStep.LoginNeeded, null -> emitEffect(OutroEffect.NavigateToLogin.INSTANCE)
        }
    }

    companion object

    /**
     * This is the creation contract that takes only the SavedStateHandle; every other dependency
     * must come from the implementation.
     */
    interface RegisterOutroViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): RegisterOutroViewModel
    }
}

/**
 * showProgress and hideProgress only toggle showBottomSheet, and neither touches isLoading.
 */
private fun RegisterOutroViewState.showProgress() = copy(showBottomSheet = true)

private fun RegisterOutroViewState.hideProgress() = copy(showBottomSheet = false)
