package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.feature.register.domain.RegisterPresenter

class RegisterStateUseCaseFactory(
  private val registerManager: vq0.a_2<RegisterPresenter>,
) : mo0.c_2<RegisterStateUseCase> {

  /**
   * Resolves the RegisterPresenter provider on every get() and wraps it in a new use case.
   */
  override fun get(): RegisterStateUseCase = newInstance(registerManager.get())

  companion object {
    @JvmStatic
    fun create(registerManager: vq0.a_2<RegisterPresenter>): RegisterStateUseCaseFactory =
      RegisterStateUseCaseFactory(registerManager)

    fun newInstance(registerManager: RegisterPresenter): RegisterStateUseCase =
      RegisterStateUseCase(registerManager)
  }
}
