package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase

class BiometricPromptUseCaseFactory(
  private val fingerprintManager: vq0.a_2<FingerprintUseCase>,
  private val biometricManager: vq0.a_2<BiometricAuthManager>,
) : mo0.c_2<BiometricPromptUseCase> {

  /**
   * Each get() resolves both providers and builds a new use case.
   */
  override fun get(): BiometricPromptUseCase =
    newInstance(fingerprintManager.get(), biometricManager.get())

  companion object {
    // create only stores the providers; nothing is resolved until get().
    @JvmStatic
    fun create(
      fingerprintManager: vq0.a_2<FingerprintUseCase>,
      biometricManager: vq0.a_2<BiometricAuthManager>,
    ): BiometricPromptUseCaseFactory = BiometricPromptUseCaseFactory(fingerprintManager, biometricManager)

    // Builds from already-resolved dependencies, without going through providers.
    fun newInstance(
      fingerprintManager: FingerprintUseCase,
      biometricManager: BiometricAuthManager,
    ): BiometricPromptUseCase = BiometricPromptUseCase(fingerprintManager, biometricManager)
  }
}
