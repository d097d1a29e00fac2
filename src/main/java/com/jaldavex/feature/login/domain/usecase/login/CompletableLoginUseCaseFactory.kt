/*
 * Dagger factory for CompletableLoginUseCase: create wraps a LoginRepository provider, get
 * resolves it on demand, and newInstance builds the use case from a repository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

public class CompletableLoginUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
) : Factory<CompletableLoginUseCase> {

  /**
   * Each call builds a new use case; whether the repository is shared depends on the provider.
   */
  override fun `get`(): CompletableLoginUseCase = newInstance(loginRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
        loginRepositoryProvider: Provider<LoginRepository>): CompletableLoginUseCaseFactory =
        CompletableLoginUseCaseFactory(loginRepositoryProvider)

    // Use this when a repository instance is already at hand and no provider is needed.
    public fun newInstance(loginRepository: LoginRepository): CompletableLoginUseCase =
        CompletableLoginUseCase(loginRepository)
  }
}
