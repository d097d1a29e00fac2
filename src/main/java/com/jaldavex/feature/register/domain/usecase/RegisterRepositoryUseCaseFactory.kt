/*
 * Dagger factory for RegisterRepositoryUseCase. create() wraps the AuthRepository provider, and
 * get() resolves it and passes it to newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import app.network2.AuthRepository

class RegisterRepositoryUseCaseFactory(
  private val repository: javax.inject.Provider<AuthRepository>,
) : dagger.internal.Factory<RegisterRepositoryUseCase> {

  /**
   * Builds a new use case on every call.
   */
  override fun get(): RegisterRepositoryUseCase = newInstance(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<AuthRepository>): RegisterRepositoryUseCaseFactory =
      RegisterRepositoryUseCaseFactory(repository)

    fun newInstance(repository: AuthRepository): RegisterRepositoryUseCase =
      RegisterRepositoryUseCase(repository)
  }
}
