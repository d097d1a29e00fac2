/*
 * Builds RegisterOutroViewModel instances from javax.inject Providers. The static create method
 * only wraps the nine providers into this object, and nothing is resolved at that point. The
 * instance method createViewModel calls get() on each provider at call time and combines the
 * results with the caller's SavedStateHandle. It passes them to the companion's createViewModel,
 * which hands them to the view model constructor in the same positional order. A caller therefore
 * needs create once and then createViewModel each time a view model is required.
 */
package com.jaldavex.feature.register.ui.outro

import analytics.registration.RegistrationAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.register.domain.usecase.BiometricPromptUseCase
import com.jaldavex.feature.register.domain.usecase.FingerprintAuthEventUseCase
import com.jaldavex.feature.register.domain.usecase.ObserveRegisterStateUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.fingerprint.FingerprintUseCase
import com.jaldavex.user.CredentialsStorage
import javax.inject.Provider

/**
 * This holds one Provider per constructor dependency of RegisterOutroViewModel. The
 * SavedStateHandle is not held here; it is passed on each call instead.
 */
class RegisterOutroViewModelProvider(
    private val appContextProvider: Provider<Context>,
    private val biometricManagerProvider: Provider<BiometricAuthManager>,
    private val userRepositoryProvider: Provider<CredentialsStorage>,
    private val registerAnalyticsManagerProvider: Provider<RegistrationAnalytics>,
    private val fingerprintPreferencesProvider: Provider<FingerprintPreferences>,
    private val getPostRegisterLoginOutcomeUseCaseProvider: Provider<ObserveRegisterStateUseCase>,
    private val skipFingerprintOnboardingWhenNeededUseCaseProvider: Provider<FingerprintAuthEventUseCase>,
    private val observeFingerprintOnboardingToHandleUseCaseProvider: Provider<BiometricPromptUseCase>,
    private val fingerprintManagerProvider: Provider<FingerprintUseCase>,
) {
    /**
     * Every call resolves each Provider again, so the view model gets whatever the providers
     * return at that moment. The arguments are positional and must follow the constructor's
     * parameter order.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): RegisterOutroViewModel {
        return createViewModel(
            appContextProvider.get(),
            savedStateHandle,
            biometricManagerProvider.get(),
            userRepositoryProvider.get(),
            registerAnalyticsManagerProvider.get(),
            fingerprintPreferencesProvider.get(),
            getPostRegisterLoginOutcomeUseCaseProvider.get(),
            skipFingerprintOnboardingWhenNeededUseCaseProvider.get(),
            observeFingerprintOnboardingToHandleUseCaseProvider.get(),
            fingerprintManagerProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            biometricManager: Provider<BiometricAuthManager>,
            userRepository: Provider<CredentialsStorage>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            fingerprintPreferences: Provider<FingerprintPreferences>,
            getPostRegisterLoginOutcomeUseCase: Provider<ObserveRegisterStateUseCase>,
            skipFingerprintOnboardingWhenNeededUseCase: Provider<FingerprintAuthEventUseCase>,
            observeFingerprintOnboardingToHandleUseCase: Provider<BiometricPromptUseCase>,
            fingerprintManager: Provider<FingerprintUseCase>,
        ): RegisterOutroViewModelProvider {
            return RegisterOutroViewModelProvider(
                appContext,
                biometricManager,
                userRepository,
                registerAnalyticsManager,
                fingerprintPreferences,
                getPostRegisterLoginOutcomeUseCase,
                skipFingerprintOnboardingWhenNeededUseCase,
                observeFingerprintOnboardingToHandleUseCase,
                fingerprintManager,
            )
        }

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            biometricManager: BiometricAuthManager,
            userRepository: CredentialsStorage,
            registerAnalyticsManager: RegistrationAnalytics,
            fingerprintPreferences: FingerprintPreferences,
            getPostRegisterLoginOutcomeUseCase: ObserveRegisterStateUseCase,
            skipFingerprintOnboardingWhenNeededUseCase: FingerprintAuthEventUseCase,
            observeFingerprintOnboardingToHandleUseCase: BiometricPromptUseCase,
            fingerprintManager: FingerprintUseCase,
        ): RegisterOutroViewModel {
            return RegisterOutroViewModel(
                appContext,
                savedStateHandle,
                biometricManager,
                userRepository,
                registerAnalyticsManager,
                fingerprintPreferences,
                getPostRegisterLoginOutcomeUseCase,
                skipFingerprintOnboardingWhenNeededUseCase,
                observeFingerprintOnboardingToHandleUseCase,
                fingerprintManager,
            )
        }
    }
}
