/*
 * Dagger factory for BiometricPromptUseCase. create() keeps both providers without resolving them.
 * Each get() pulls one value from each provider and hands them to newInstance, which calls the
 * constructor directly and returns a new use case.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase

class BiometricPromptUseCaseFactory(
  private val fingerprintManager: javax.inject.Provider<FingerprintUseCase>,
  private val biometricManager: javax.inject.Provider<BiometricAuthManager>,
) : dagger.internal.Factory<BiometricPromptUseCase> {

  /**
   * The arguments are resolved in constructor order: the fingerprint use case first, then the
   * biometric manager.
   */
  override fun get(): BiometricPromptUseCase =
    newInstance(fingerprintManager.get(), biometricManager.get())

  companion object {
    @JvmStatic
    fun create(
      fingerprintManager: javax.inject.Provider<FingerprintUseCase>,
      biometricManager: javax.inject.Provider<BiometricAuthManager>,
    ): BiometricPromptUseCaseFactory = BiometricPromptUseCaseFactory(fingerprintManager, biometricManager)

    // Skips the providers, so callers that already hold both dependencies can build the use case
    // directly.
    fun newInstance(
      fingerprintManager: FingerprintUseCase,
      biometricManager: BiometricAuthManager,
    ): BiometricPromptUseCase = BiometricPromptUseCase(fingerprintManager, biometricManager)
  }
}
