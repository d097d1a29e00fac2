package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase
import io.reactivex.Observable

class BiometricPromptUseCase(private val fingerprintManager: FingerprintUseCase,
                             private val biometricManager: BiometricAuthManager) {
  fun observe(): Observable<Unit> {
    // When biometrics are unavailable the stream completes without emitting; otherwise each
    // ToHandle state becomes one Unit.
    return if (biometricManager.isAvailable())
      fingerprintManager.getHandledStates().filter { it is FingerprintUseCase.OnboardingState.ToHandle }.map { it as FingerprintUseCase.OnboardingState.ToHandle }.map { } else Observable.empty()
  }
}
