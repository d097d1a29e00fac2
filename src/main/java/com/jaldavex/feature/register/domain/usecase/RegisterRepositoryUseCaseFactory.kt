package com.jaldavex.feature.register.domain.usecase

import app.network2.AuthRepository

class RegisterRepositoryUseCaseFactory(
  private val repository: vq0.a_2<AuthRepository>,
) : mo0.c_2<RegisterRepositoryUseCase> {

  /**
   * A new use case is built on every get(), resolving the repository provider each time.
   */
  override fun get(): RegisterRepositoryUseCase = newInstance(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: vq0.a_2<AuthRepository>): RegisterRepositoryUseCaseFactory =
      RegisterRepositoryUseCaseFactory(repository)

    fun newInstance(repository: AuthRepository): RegisterRepositoryUseCase =
      RegisterRepositoryUseCase(repository)
  }
}
