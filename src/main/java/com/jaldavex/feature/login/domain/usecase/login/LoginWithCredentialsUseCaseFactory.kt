/*
 * Dagger factory for LoginWithCredentialsUseCase, holding a LoginRepository provider that is
 * resolved only when get is called.
 */
package com.jaldavex.feature.login.domain.usecase.login

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

/**
 * Produces LoginWithCredentialsUseCase.
 */
public class LoginWithCredentialsUseCaseFactory(
  private val loginRepositoryProvider: Provider<LoginRepository>,
) : Factory<LoginWithCredentialsUseCase> {

  /**
   * Each call resolves the provider again and builds a new use case around that repository.
   */
  override fun `get`(): LoginWithCredentialsUseCase = newInstance(loginRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
        loginRepositoryProvider: Provider<LoginRepository>): LoginWithCredentialsUseCaseFactory =
        LoginWithCredentialsUseCaseFactory(loginRepositoryProvider)

    // Constructs the use case directly from a given repository, without any provider.
    public fun newInstance(loginRepository: LoginRepository): LoginWithCredentialsUseCase =
        LoginWithCredentialsUseCase(loginRepository)
  }
}
