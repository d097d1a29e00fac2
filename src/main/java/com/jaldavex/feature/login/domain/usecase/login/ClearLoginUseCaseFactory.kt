/*
 * Dagger factory for ClearLoginUseCase: create stores a LoginRepository provider, and get resolves
 * it and passes the repository to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

public class ClearLoginUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
) : Factory<ClearLoginUseCase> {

  /**
   * Each call builds a new use case around whatever repository the provider returns at that
   * moment.
   */
  override fun `get`(): ClearLoginUseCase = newInstance(loginRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(loginRepositoryProvider: Provider<LoginRepository>): ClearLoginUseCaseFactory =
        ClearLoginUseCaseFactory(loginRepositoryProvider)

    public fun newInstance(loginRepository: LoginRepository): ClearLoginUseCase =
        ClearLoginUseCase(loginRepository)
  }
}
