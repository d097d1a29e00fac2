/*
 * Dagger factory that builds a ForceLogoutHandler from a LoginUseCase and a ForceLogoutSource.
 * get() resolves both providers, use case first, and newInstance wires them into a new handler on
 * every call.
 */
package com.jaldavex.feature.login.domain.usecase

import domain.ForceLogoutSource

internal class LogoutAndForceLogoutProvider(
  private val logoutUseCaseProvider: javax.inject.Provider<LoginUseCase>,
  private val forceLogoutRepositoryProvider: javax.inject.Provider<ForceLogoutSource>,
) : dagger.internal.Factory<ForceLogoutHandler> {
  /**
   * Arguments are passed positionally to newInstance, so their order must match its parameter
   * list.
   */
  override fun `get`(): ForceLogoutHandler = newInstance(
    logoutUseCaseProvider.get(),
    forceLogoutRepositoryProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      logoutUseCaseProvider: javax.inject.Provider<LoginUseCase>,
      forceLogoutRepositoryProvider: javax.inject.Provider<ForceLogoutSource>,
    ): LogoutAndForceLogoutProvider = LogoutAndForceLogoutProvider(logoutUseCaseProvider,
        forceLogoutRepositoryProvider)

    // Named arguments pin the LoginUseCase to the handler's logoutUseCase parameter, so the
    // mapping survives if the handler's parameters are reordered.
    fun newInstance(logoutUseCase: LoginUseCase,
        forceLogoutRepository: ForceLogoutSource): ForceLogoutHandler =
        ForceLogoutHandler(
      logoutUseCase = logoutUseCase,
      forceLogoutRepository = forceLogoutRepository,
    )
  }
}
