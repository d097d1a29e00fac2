/*
 * Builds CompleteRegistrationUseCase for dependency injection: create wraps the two providers, and
 * get resolves both at call time and passes them to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.register.domain.usecase

import analytics.registration.RegistrationAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import app.network2.AuthRepository

/**
 * A provider-style implementation of factory.
 *
 */
class CompleteRegistrationUseCaseProvider(
  private val repository: Provider<AuthRepository>,
  private val registerAnalyticsManager: Provider<RegistrationAnalytics>
) : Factory<CompleteRegistrationUseCase> {

     /**
      * Each call resolves both providers anew and constructs a fresh use case; whether the
      * dependencies themselves are shared depends on their providers.
      */
     override fun get(): CompleteRegistrationUseCase = newInstance(
         repository = repository.get(), registerAnalyticsManager = registerAnalyticsManager.get()
         )

  companion object {
    @JvmStatic
    fun create(repository: Provider<AuthRepository>, registerAnalyticsManager: Provider<RegistrationAnalytics>): CompleteRegistrationUseCaseProvider = CompleteRegistrationUseCaseProvider(repository, registerAnalyticsManager)

    fun newInstance(repository: AuthRepository, registerAnalyticsManager: RegistrationAnalytics): CompleteRegistrationUseCase = CompleteRegistrationUseCase(repository, registerAnalyticsManager)

  }
}
