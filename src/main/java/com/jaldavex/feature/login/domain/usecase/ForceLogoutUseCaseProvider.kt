/*
 * Dagger factory for ForceLogoutUseCase. Each get() reads a ForceLogoutSource from the injected
 * provider and hands it to newInstance, which builds a new use case every time.
 */
package com.jaldavex.feature.login.domain.usecase

import domain.ForceLogoutSource

public class ForceLogoutUseCaseProvider(
  private val forceLogoutRepositoryProvider: javax.inject.Provider<ForceLogoutSource>,
) : dagger.internal.Factory<ForceLogoutUseCase> {
  /**
   * The provider is queried again on each call, so the source's lifetime depends on how that
   * provider is scoped.
   */
  override fun `get`(): ForceLogoutUseCase =
      newInstance(forceLogoutRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(forceLogoutRepositoryProvider: javax.inject.Provider<ForceLogoutSource>):
        ForceLogoutUseCaseProvider = ForceLogoutUseCaseProvider(forceLogoutRepositoryProvider)

    // Lets callers build the use case directly without going through a provider.
    public fun newInstance(forceLogoutRepository: ForceLogoutSource): ForceLogoutUseCase =
        ForceLogoutUseCase(forceLogoutRepository)
  }
}
