/*
 * Dagger factory for ClearLoginDataUseCase: create only keeps the LoginRepository provider, and
 * every get resolves it and returns a new use case through newInstance.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

public class ClearLoginDataUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
) : Factory<ClearLoginDataUseCase> {

  /**
   * Each call builds a new use case from whatever the provider returns at that moment.
   */
  override fun `get`(): ClearLoginDataUseCase = newInstance(loginRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(loginRepositoryProvider: Provider<LoginRepository>): ClearLoginDataUseCaseFactory =
        ClearLoginDataUseCaseFactory(loginRepositoryProvider)

    public fun newInstance(loginRepository: LoginRepository): ClearLoginDataUseCase =
        ClearLoginDataUseCase(loginRepository)
  }
}
