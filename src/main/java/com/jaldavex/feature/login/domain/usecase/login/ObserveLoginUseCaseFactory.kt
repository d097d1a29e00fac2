/*
 * Dagger factory for ObserveLoginUseCase: create stores a LoginRepository provider, and get
 * resolves it and passes the repository to newInstance.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

public class ObserveLoginUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
) : Factory<ObserveLoginUseCase> {

  /**
   * Each call builds a new use case around whatever repository the provider returns.
   */
  override fun `get`(): ObserveLoginUseCase = newInstance(loginRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
        loginRepositoryProvider: Provider<LoginRepository>): ObserveLoginUseCaseFactory =
        ObserveLoginUseCaseFactory(loginRepositoryProvider)

    // Builds the use case directly from a repository instance, bypassing providers.
    public fun newInstance(loginRepository: LoginRepository): ObserveLoginUseCase =
        ObserveLoginUseCase(loginRepository)
  }
}
