/*
 * Builds RegistrationStateUseCase around a RegisterPresenter obtained from a provider; get
 * resolves it and delegates construction to newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.register.domain.RegisterPresenter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * A provider-style implementation of factory.
 *
 */
class RegistrationStateUseCaseProvider(
  private val registerManager: Provider<RegisterPresenter>
) : Factory<RegistrationStateUseCase> {

     /**
      * Resolves the presenter at each call, so the built use case exposes the relay of whichever
      * presenter the provider returns then.
      */
     override fun get(): RegistrationStateUseCase = newInstance(
         registerManager = registerManager.get()
         )

  companion object {
    @JvmStatic
    fun create(registerManager: Provider<RegisterPresenter>): RegistrationStateUseCaseProvider = RegistrationStateUseCaseProvider(registerManager)

    fun newInstance(registerManager: RegisterPresenter): RegistrationStateUseCase = RegistrationStateUseCase(registerManager)

  }
}
