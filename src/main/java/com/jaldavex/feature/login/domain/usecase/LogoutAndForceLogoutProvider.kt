package com.jaldavex.feature.login.domain.usecase

import repository.ForceLogoutRepository

internal class LogoutAndForceLogoutProvider(
  private val logoutUseCaseProvider: vq0.a_2<LoginUseCase>,
  private val forceLogoutRepositoryProvider: vq0.a_2<ForceLogoutRepository>,
) : mo0.c_2<ForceLogoutHandler> {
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
      logoutUseCaseProvider: vq0.a_2<LoginUseCase>,
      forceLogoutRepositoryProvider: vq0.a_2<ForceLogoutRepository>,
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
