/*
 * Dagger factory for RegisterStateUseCase. create() stores the RegisterPresenter provider, and
 * get() resolves it at call time and passes it to newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.register.domain.RegisterPresenter

class RegisterStateUseCaseFactory(
  private val registerManager: javax.inject.Provider<RegisterPresenter>,
) : dagger.internal.Factory<RegisterStateUseCase> {

  /**
   * Each call builds a new use case around the presenter the provider returns.
   */
  override fun get(): RegisterStateUseCase = newInstance(registerManager.get())

  companion object {
    @JvmStatic
    fun create(registerManager: javax.inject.Provider<RegisterPresenter>): RegisterStateUseCaseFactory =
      RegisterStateUseCaseFactory(registerManager)

    fun newInstance(registerManager: RegisterPresenter): RegisterStateUseCase =
      RegisterStateUseCase(registerManager)
  }
}
