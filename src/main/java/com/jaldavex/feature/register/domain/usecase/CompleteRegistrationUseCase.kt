/*
 * Wraps the repository's change stream so that an analytics event is recorded once that stream
 * completes.
 */
package com.jaldavex.feature.register.domain.usecase

import analytics.registration.RegistrationAnalytics
import io.reactivex.Completable
import app.network2.AuthRepository

class CompleteRegistrationUseCase(
    private val repository: AuthRepository,
    private val registerAnalyticsManager: RegistrationAnalytics,
) {
    fun completeRegistration(): Completable {
        // Runs only on normal completion, after subscription; an error skips tracking.
        return repository.observeChanges().doOnComplete {
            trackRegistrationComplete()
        }
    }

    private fun trackRegistrationComplete() {
        registerAnalyticsManager.trackPostalCodeSent()
    }

}
