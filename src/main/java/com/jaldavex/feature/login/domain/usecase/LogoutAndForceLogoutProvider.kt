package com.jaldavex.feature.login.domain.usecase

import repository.ForceLogoutRepository

internal class LogoutAndForceLogoutProvider(
  private val logoutUseCaseProvider: javax.inject.Provider<LoginUseCase>,
  private val forceLogoutRepositoryProvider: javax.inject.Provider<ForceLogoutRepository>,
) : dagger.internal.Factory<ForceLogoutHandler> {
  /**
   * Builds a new handler on every call, resolving both dependencies each time.
   */
  override fun `get`(): ForceLogoutHandler = newInstance(
    logoutUseCaseProvider.get(),
    forceLogoutRepositoryProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      logoutUseCaseProvider: javax.inject.Provider<LoginUseCase>,
      forceLogoutRepositoryProvider: javax.inject.Provider<ForceLogoutRepository>,
    ): LogoutAndForceLogoutProvider = LogoutAndForceLogoutProvider(logoutUseCaseProvider,
        forceLogoutRepositoryProvider)

    // Lets callers build a handler from already-resolved dependencies without going through the
    // providers.
    fun newInstance(logoutUseCase: LoginUseCase,
        forceLogoutRepository: ForceLogoutRepository): ForceLogoutHandler =
        ForceLogoutHandler(
      logoutUseCase = logoutUseCase,
      forceLogoutRepository = forceLogoutRepository,
    )
  }
}
