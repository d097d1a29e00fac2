/*
 * Dagger factory for FingerprintAuthEventUseCase that holds Providers for the biometric manager,
 * the fingerprint use case and the login observer. get resolves all three and passes them to
 * newInstance. create only wraps the Providers without resolving them.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase
import dagger.internal.Factory
import javax.inject.Provider

class FingerprintAuthEventUseCaseFactory(
    private val biometricManager: Provider<BiometricAuthManager>,
    private val fingerprintManager: Provider<FingerprintUseCase>,
    private val observeAuthenticationEventsUseCase: Provider<ObserveLoginUseCase>
) : Factory<FingerprintAuthEventUseCase> {

    /**
     * Each call resolves every Provider again and returns a new use case instance.
     */
    override fun get(): FingerprintAuthEventUseCase {
        return newInstance(
            biometricManager.get(),
            fingerprintManager.get(),
            observeAuthenticationEventsUseCase.get()
        )
    }

    companion object {
        /**
         * Static so that Java callers can call it without the Companion reference. It stores the
         * Providers unresolved.
         */
        @JvmStatic
        fun create(
            biometricManager: Provider<BiometricAuthManager>,
            fingerprintManager: Provider<FingerprintUseCase>,
            observeAuthenticationEventsUseCase: Provider<ObserveLoginUseCase>
        ): FingerprintAuthEventUseCaseFactory {
            return FingerprintAuthEventUseCaseFactory(
                biometricManager,
                fingerprintManager,
                observeAuthenticationEventsUseCase
            )
        }

        /**
         * Builds the use case directly from already resolved dependencies, passing them in
         * constructor order.
         */
        fun newInstance(
            biometricManager: BiometricAuthManager,
            fingerprintManager: FingerprintUseCase,
            observeAuthenticationEventsUseCase: ObserveLoginUseCase
        ): FingerprintAuthEventUseCase {
            return FingerprintAuthEventUseCase(
                biometricManager,
                fingerprintManager,
                observeAuthenticationEventsUseCase
            )
        }
    }
}
