package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintUseCase
import io.reactivex.Observable

class BiometricPromptUseCase(private val fingerprintManager: FingerprintUseCase,
                             private val biometricManager: BiometricAuthManager) {
  fun observe(): Observable<Unit> {
    // When biometrics are unavailable the stream completes without emitting; otherwise each
    // OnboardingToHandle state becomes one Unit.
    return if (biometricManager.isAvailable())
      fingerprintManager.handledState.filter { it is FingerprintUseCase.OnboardingState.OnboardingToHandle }.map { it as FingerprintUseCase.OnboardingState.OnboardingToHandle }.map { } else Observable.empty()
  }
}
