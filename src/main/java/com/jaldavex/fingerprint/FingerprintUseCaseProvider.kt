/*
 * Dagger-style factory that assembles a FingerprintUseCase from providers of its credential
 * storage, fingerprint preferences, biometric manager and session manager.
 */
package com.jaldavex.fingerprint

import com.jaldavex.user.CredentialsStorage
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class FingerprintUseCaseProvider(
    private val userRepository: Provider<CredentialsStorage>,
    private val fingerprintPreferences: Provider<FingerprintPreferences>,
    private val biometricManager: Provider<BiometricAuthManager>,
    private val userManager: Provider<SessionManager>
) : Factory<FingerprintUseCase> {
    /**
     * Each call resolves all four providers and builds a new use case. Its init subscribes to
     * session changes, so each instance adds its own subscription.
     */
    override fun get(): FingerprintUseCase = newInstance(
        userRepository.get(), fingerprintPreferences.get(),
        biometricManager.get(), userManager.get()
    )

    companion object {
        // Wraps the four providers without resolving them, and resolution happens later in get.
        @JvmStatic
        fun create(
            userRepository: Provider<CredentialsStorage>,
            fingerprintPreferences: Provider<FingerprintPreferences>,
            biometricManager: Provider<BiometricAuthManager>,
            userManager: Provider<SessionManager>
        ): FingerprintUseCaseProvider =
            FingerprintUseCaseProvider(
                userRepository, fingerprintPreferences,
                biometricManager, userManager
            )

        // The argument order must match the FingerprintUseCase constructor, and the session
        // manager is used only in that class's init block.
        fun newInstance(
            userRepository: CredentialsStorage,
            fingerprintPreferences: FingerprintPreferences,
            biometricManager: BiometricAuthManager,
            userManager: SessionManager
        ): FingerprintUseCase =
            FingerprintUseCase(
                userRepository, fingerprintPreferences, biometricManager, userManager
            )
    }
}
